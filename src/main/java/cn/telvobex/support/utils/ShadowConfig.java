package cn.telvobex.support.utils;

/**
 * The look of a {@link ShadowDrawable}: shadow colour, blur radius, offset and the width it takes
 * on the shadowed sides, plus the stroke, corner radius and fill of the shape.
 */
public class ShadowConfig {
    public static final int ALL = 0x1111;

    private int shadowColor = 0x33000000;
    private float shadowRadius = 8;
    private float offsetX;
    private float offsetY;
    private int shadowWidth = 8;
    private int shadowSide = ALL;
    private float strokeWidth;
    private float cornerRadius;
    private int fillColor;

    public int getShadowColor() {
        return shadowColor;
    }

    public ShadowConfig setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        return this;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public int getShadowWidth() {
        return shadowWidth;
    }

    public int getShadowSide() {
        return shadowSide;
    }

    public ShadowConfig setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public ShadowConfig setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public ShadowConfig setFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }
}
