package com.example.videolibra.video.guide;

/**
 * 新手引导高亮层
 */
public class HighLight {
}
