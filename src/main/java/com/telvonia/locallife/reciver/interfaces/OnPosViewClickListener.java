/*
 * Listener told the item position and view of a click.
 */
package com.telvonia.locallife.reciver.interfaces;

import android.view.View;

public interface OnPosViewClickListener {

    /**
     * view      布局
     */
    void onPosViewClick(int position, View view);
}
