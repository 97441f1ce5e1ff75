package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/** Stand-in for Matisse (com.zhihu.matisse, not served): thumbnails through Glide. */
public class GlideEngine implements ImageEngine {
}
