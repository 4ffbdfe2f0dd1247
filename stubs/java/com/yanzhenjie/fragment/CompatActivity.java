// Stand-in for yanzhenjie fragment (com.yanzhenjie.fragment.CompatActivity), not served: the base of Album's picker activity, so that the picker can be named and started; its own screen is not run here.
package com.yanzhenjie.fragment;

import android.app.Activity;

public class CompatActivity extends Activity {
}
