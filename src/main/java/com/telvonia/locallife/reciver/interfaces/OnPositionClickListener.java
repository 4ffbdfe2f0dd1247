/*
 * Listener told only the position of a clicked item.
 */
package com.telvonia.locallife.reciver.interfaces;

public interface OnPositionClickListener {

    void onPositionClick(int position);
}
