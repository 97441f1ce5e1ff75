package com.zhihu.matisse.internal.entity;

/**
 * Stand-in for Matisse (com.zhihu.matisse, not served): where photos taken in the picker are stored
 * (public or not, file provider authority).
 */
public class CaptureStrategy {
    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
