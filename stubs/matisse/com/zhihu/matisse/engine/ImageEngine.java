package com.zhihu.matisse.engine;

/** Stand-in for Matisse (com.zhihu.matisse, not served): how the picker loads thumbnails. */
public interface ImageEngine {
}
