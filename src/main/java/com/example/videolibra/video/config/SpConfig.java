/*
 * A process-wide mutable static that starts at 0 and is shared by all code that reads or writes
 * it.
 */
package com.example.videolibra.video.config;

public class SpConfig {

    /**
     * 最近处理的推送 random，用于丢弃重复推送
     */
    public static int PUSH_RANDOM;
}
