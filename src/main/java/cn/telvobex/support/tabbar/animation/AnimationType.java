package cn.telvobex.support.tabbar.animation;

/**
 * The press / select animations a bottom-bar tab icon can use.
 */
public enum AnimationType {
    SCALE, ROTATE, JUMP, FLIP, SCALE2
}
