/*
 * Callback pair: a show/hide toggle and a no-device notice.
 */
package com.example.videolibra.video;

public  interface AFInterface {
    void  show(boolean show);
    //无设备
    void noDevice();
}
