package com.baidu.idl.face.platform.model;

/**
 * Stand-in for the Baidu face SDK (com.baidu.idl.face.platform, not served): an image taken during
 * a liveness check.
 */
public class ImageInfo {
}
