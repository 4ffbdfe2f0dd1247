/*
 * Receives playback success, or failure with a status code and message.
 */
package com.example.videolibra.video;

public interface VideoPlayInterface {
    void playFail(int playCode, String playMessage);

    void  playSuccess();
}
