// Stand-in for yanzhenjie fragment (com.yanzhenjie.fragment.NoFragment), not served: the base of Album's picker fragments, named so that the picker activity can be loaded and started; the fragments are not run here.
package com.yanzhenjie.fragment;

public class NoFragment {
}
