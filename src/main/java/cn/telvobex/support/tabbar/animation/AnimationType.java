package cn.telvobex.support.tabbar.animation;

/** The press animations a tab bar can use. */
public enum AnimationType {
    SCALE, ROTATE, JUMP, FLIP, SCALE2
}
