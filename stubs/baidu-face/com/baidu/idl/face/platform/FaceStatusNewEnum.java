package com.baidu.idl.face.platform;

/**
 * Stand-in for the Baidu face SDK (com.baidu.idl.face.platform, not served): how a liveness check
 * ended.
 */
public enum FaceStatusNewEnum {
    OK, DetectRemindCodeTimeout
}
