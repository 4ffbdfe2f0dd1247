/*
 * Listener told which item position and picture position were clicked.
 */
package com.telvonia.locallife.reciver.interfaces;

public interface OnPoisClickListener {

    void onPositionClick(int position, int PicturePos);
}
