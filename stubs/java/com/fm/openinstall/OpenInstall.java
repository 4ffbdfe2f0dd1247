// Stand-in for OpenInstall (com.fm.openinstall.OpenInstall): plain stand-in, no install-attribution service here; init does nothing.
package com.fm.openinstall;

import android.content.Context;

public class OpenInstall {

    public static void init(Context context) {
    }
}
