/*
 * Listener told the item position and view of a long click.
 */
package com.telvonia.locallife.reciver.interfaces;

import android.view.View;

public interface OnPosLongViewClickListener {

    /**
     * view      布局
     */
    void onPosLongViewClick(int position, View view);
}
