package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/** Stand-in for Matisse (com.zhihu.matisse, not served): the picked file types. */
public enum MimeType {
    JPEG, PNG, GIF, BMP, WEBP;

    /** All image types. */
    public static Set<MimeType> ofImage() {
        return EnumSet.allOf(MimeType.class);
    }
}
