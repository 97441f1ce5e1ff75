/*
 * Builds colours and drawables for views. It parses colour strings with a fallback and reads
 * colours, drawables and id arrays from themes and typed-array resources. It also makes
 * rounded-rectangle ShapeDrawables, which the state-list builders combine into pressed or checked
 * selectors. createShapeDrawable is the shared shape builder under the selector and corner
 * methods, and getThemeColor(Theme, int) is the attribute reader under the no-argument theme
 * colour. Every method is static, and the two colour fields are public and non-final, so any
 * caller can reassign the defaults that others read.
 */
package cn.telvobex.support.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff.Mode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.v7.widget.AppCompatDrawableManager;

import com.kwad.sdk.R;

public class DrawableUtil {

    /**
     * Returned by getDefaultTextColor, so a reassignment here changes what every later caller of
     * that method gets.
     */
    public static int textColor = Color.parseColor("#333333");
    public static int dividerColor = Color.parseColor("#dddddd");

    public static int getDefaultTextColor() {
        return textColor;
    }

    /**
     * Returns defColor when StringUtils.isNotEmpty rejects the string or when Color.parseColor
     * throws on an unknown format; the exception is only printed, so a malformed colour string
     * quietly becomes the default.
     */
    public static int parseColorOr(String colorStr, int defColor) {
        try {
            if (StringUtils.isNotEmpty(colorStr)) {
                return Color.parseColor(colorStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defColor;
    }

    /**
     * colorStateList 设置字体颜色
     *
     * @param selectedColor 选中
     * @param normalColor 未选中
     */
    public static ColorStateList createColorStateList(int selectedColor, int normalColor) {
        // Colours line up with the state sets by index: the first two entries give selectedColor
        // to checked or selected views, and the last gives normalColor to any other enabled view.
        final int[] colors = new int[] {selectedColor, selectedColor, normalColor};
        final int[][] states = new int[3][];
        states[0] = new int[] {android.R.attr.state_checked, android.R.attr.state_enabled};
        states[1] = new int[] {android.R.attr.state_selected, android.R.attr.state_enabled};
        states[2] = new int[] {android.R.attr.state_enabled};
        // ColorStateList uses the first entry whose states all match, so an enabled checked view
        // gets selectedColor even though it also matches the plain enabled entry; a disabled view
        // matches none of the three entries.
        return new ColorStateList(states, colors);
    }

    /**
     * @param color 填充颜色
     * @param radius 所有corenner 圆角
     */
    public static Drawable createPressedDrawable(int color, float radius) {
        ShapeDrawable checked = createShapeDrawable(color, Style.FILL, 1, radius);
        ShapeDrawable uncheck = createShapeDrawable(color, Style.FILL, 1, radius);
        StateListDrawable pressedDrawable = new StateListDrawable();
        // The pressed entry is added first because StateListDrawable picks the first matching
        // state set; the negated attribute in the second entry matches any state without pressed.
        pressedDrawable.addState(new int[] {android.R.attr.state_pressed}, checked);
        pressedDrawable.addState(new int[] {-android.R.attr.state_pressed}, uncheck);
        return pressedDrawable;
    }

    /**
     * stateList Selector 可以用着 虚线 圆角线 图形按钮等等
     *
     * @param selectedFillColor 选中填充颜色
     * @param selectedPainStyle 选中填充风格
     * @param SelectedStrokeWidth 选中线宽
     * @param normalFillColor 未选中填充颜色
     * @param normalPainStyle 未选中填充风格
     * @param normalStrokeWidth 未选中线宽
     * @param radius 所有corenner 圆角
     */
    public static Drawable createCheckedDrawable(int selectedFillColor, Style selectedPainStyle,
            float SelectedStrokeWidth, int normalFillColor, Style normalPainStyle, float normalStrokeWidth,
            float radius) {
        ShapeDrawable checked =
                createShapeDrawable(selectedFillColor, selectedPainStyle, SelectedStrokeWidth, radius);
        ShapeDrawable uncheck =
                createShapeDrawable(normalFillColor, normalPainStyle, normalStrokeWidth, radius);
        StateListDrawable checkedDrawable = new StateListDrawable();
        // Same order rule as the pressed selector: checked first, then the negated entry, which
        // covers every state that is not checked.
        checkedDrawable.addState(new int[] {android.R.attr.state_checked}, checked);
        checkedDrawable.addState(new int[] {-android.R.attr.state_checked}, uncheck);
        return checkedDrawable;
    }

    /**
     * 着色返回
     *
     * @param tintColor 修改提示箭头颜色
     */
    public static Drawable tintBackArrow(Context context, int tintColor) {
        AppCompatDrawableManager drawableManager = AppCompatDrawableManager.get();
        Drawable back = drawableManager.getDrawable(context, R.drawable.abc_ic_ab_back_material);
        // SRC_ATOP paints tintColor only over the icon's opaque pixels and keeps their alpha, so
        // the arrow shape stays and only its colour changes.
        back.setColorFilter(tintColor, Mode.SRC_ATOP);
        return back;
    }

    /**
     * 获取theme drawable
     */
    public static Drawable getThemeDrawable(Theme theme, int resId) {
        // resId here is a theme attribute, not a drawable id; the theme resolves it, and
        // getDrawable(0) gives null when the attribute is not set.
        TypedArray typedArray = theme.obtainStyledAttributes(new int[] {resId});
        Drawable drawable = typedArray.getDrawable(0);
        // recycle hands the TypedArray back to the framework, so it must come after the value has
        // been read.
        typedArray.recycle();
        return drawable;
    }

    /**
     * 创建 shape drawable 圆角四边
     */
    public static ShapeDrawable createShapeDrawable(int color, Style painStyle, float strokeWidth,
            float radius) {
        ShapeDrawable drawable = null;
        if (painStyle == Style.STROKE) { // 中间 CLEAR
            // For STROKE, the inner rectangle is inset by strokeWidth on every side and uses the
            // same corner radii, so the shape is a ring of that width with a clear middle.
            RectF inRadius = new RectF(strokeWidth, strokeWidth, strokeWidth, strokeWidth);
            // Eight radii give the x and y radius for each of the four corners; for example,
            // radius 8 rounds every corner by 8 px both ways.
            drawable = new ShapeDrawable(new RoundRectShape(new float[] {radius, radius, radius,
                    radius, radius, radius, radius, radius}, inRadius, new float[] {radius, radius,
                    radius, radius, radius, radius, radius, radius}));
        } else {
            drawable = new ShapeDrawable(new RoundRectShape(new float[] {radius, radius, radius,
                    radius, radius, radius, radius, radius}, null, null));
        }

        // The paint stays FILL even for STROKE: the outline comes from the ring geometry rather
        // than from paint stroking, so strokeWidth only sets the inset.
        drawable.getPaint().setStyle(Style.FILL);
        drawable.getPaint().setColor(color);
        drawable.getPaint().setAntiAlias(true);
        return drawable;
    }

    public static int getThemeColor(Theme theme, int resId) {
        TypedArray typedArray = theme.obtainStyledAttributes(new int[] {resId});
        // Gives 0 when the theme does not define the attribute; the no-argument getThemeColor
        // relies on that 0.
        int color = typedArray.getColor(0, 0);
        typedArray.recycle();
        return color;
    }

    // 读取资源数组中的资源 id
    public static int[] getResourceIds(Context context, int arrayId) {
        // Each id is read with default 0, so an array item that is not a resource reference shows
        // up as 0 at the same index.
        TypedArray resIds = context.getResources().obtainTypedArray(arrayId);
        int length = resIds.length();
        int ids[] = new int[length];
        for (int i = 0; i < length; i++) {
            int resourceId = resIds.getResourceId(i, 0);
            ids[i] = resourceId;
        }
        // Recycled only after the loop, because every getResourceId call reads from this
        // TypedArray.
        resIds.recycle();
        return ids;
    }

    public static Drawable[] getDrawables(Context context, int resId) {
        TypedArray drawablesIds = context.getResources().obtainTypedArray(resId);
        int length = drawablesIds.length();
        Drawable[] drawables = new Drawable[length];
        for (int i = 0; i < length; i++) {
            drawables[i] =
                    context.getResources().getDrawable(drawablesIds.getResourceId(i, 0));
        }
        drawablesIds.recycle();
        return drawables;
    }

    /**
     * The app theme's primary colour (attribute primary_color), else the primary colour resource.
     */
    public static int getThemeColor() {
        Context context = cn.telvobex.AppInfo.getContext();
        int color = getThemeColor(context.getTheme(), cn.telvobex.feparks.R.attr.primary_color);
        // A resolved colour of 0, which is also fully transparent black, is treated like an unset
        // attribute and falls back to the primary colour resource.
        return color != 0 ? color : context.getResources().getColor(cn.telvobex.feparks.R.color.primary);
    }

    // The names other callers use for the members above.
    public static int themeColor() {
        return getThemeColor();
    }

    public static int getDefaultColor() {
        return getThemeColor();
    }

    public static int getAttrColor(Theme theme, int resId) {
        return getThemeColor(theme, resId);
    }

    public static int parseColor(String colorStr, int defColor) {
        return parseColorOr(colorStr, defColor);
    }

    public static int parseColorOrDefault(String colorStr, int defColor) {
        return parseColorOr(colorStr, defColor);
    }

    public static Drawable getBackArrowDrawable(Context context, int tintColor) {
        return tintBackArrow(context, tintColor);
    }

    public static Drawable createRoundedDrawable(int selectedFillColor, Style selectedPainStyle,
            float selectedStrokeWidth, int normalFillColor, Style normalPainStyle, float normalStrokeWidth,
            float radius) {
        return createCheckedDrawable(selectedFillColor, selectedPainStyle, selectedStrokeWidth,
                normalFillColor, normalPainStyle, normalStrokeWidth, radius);
    }

    /**
     * A filled rectangle of this colour with all corners rounded by radius.
     */
    public static Drawable createCornerDrawable(int color, float radius) {
        // Stroke width 0 has no effect here, because only the STROKE style uses it.
        return createShapeDrawable(color, Style.FILL, 0, radius);
    }

    public static Drawable createRoundDrawable(int color, float radius) {
        return createCornerDrawable(color, radius);
    }

    public static Drawable getRoundDrawable(int color, float radius) {
        return createCornerDrawable(color, radius);
    }
}
