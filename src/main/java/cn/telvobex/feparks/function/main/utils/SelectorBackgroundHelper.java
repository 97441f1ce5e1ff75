/*
 * Builds a two-state background for a checkable view. A checked and an unchecked rounded rectangle
 * each get a fill and a stroke parsed from colour strings, and a StateListDrawable chooses between
 * them using state_checked. setBackground is the last step, so any exception along the way is
 * swallowed and the view keeps its previous background.
 */
package cn.telvobex.feparks.function.main.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import cn.telvobex.support.utils.DrawableUtil;
import cn.telvobex.support.utils.DisplayUtil;

public class SelectorBackgroundHelper {

    /**
     * Border widths are in dp. A width of zero or less means a 1dp border, not no border.
     */
    public static void applySelectorBackground(View view, String checkedBgColor, String checkedBorderColor, float checkedBorderWidth, String uncheckedBgColor, String uncheckedBorderColor, float uncheckedBorderWidth) {
        try {
            GradientDrawable checkedDrawable = new GradientDrawable();
            checkedDrawable.setShape(GradientDrawable.RECTANGLE);
            checkedDrawable.setColor(DrawableUtil.parseColorOr(checkedBgColor, Color.parseColor("")));
            // Eight radii, an x/y pair for each of the four corners, all 8dp, so every corner is
            // rounded the same way.
            checkedDrawable.setCornerRadii(new float[]{DisplayUtil.dp2px(8), DisplayUtil.dp2px(8),
                    DisplayUtil.dp2px(8), DisplayUtil.dp2px(8),
                    DisplayUtil.dp2px(8), DisplayUtil.dp2px(8),
                    DisplayUtil.dp2px(8), DisplayUtil.dp2px(8)});
            // A positive width is converted from dp (for example 2 becomes dp2px(2)); zero or a
            // negative width falls back to dp2px(1), so the stroke is always drawn.
            int borderWidth = checkedBorderWidth > 0 ? DisplayUtil.dp2px(checkedBorderWidth) : DisplayUtil.dp2px(1);
            int defaultBorderColor = checkedBorderWidth > 0 ? Color.parseColor("") : Color.parseColor("");
            // If the border colour string is not used, the default chosen on the line above is
            // passed as the fallback colour.
            checkedDrawable.setStroke(borderWidth, DrawableUtil.parseColorOr(checkedBorderColor, defaultBorderColor));

            GradientDrawable uncheckedDrawable = new GradientDrawable();
            uncheckedDrawable.setShape(GradientDrawable.RECTANGLE);
            uncheckedDrawable.setColor(DrawableUtil.parseColorOr(uncheckedBgColor, Color.parseColor("")));
            uncheckedDrawable.setCornerRadii(new float[]{DisplayUtil.dp2px(8), DisplayUtil.dp2px(8),
                    DisplayUtil.dp2px(8), DisplayUtil.dp2px(8),
                    DisplayUtil.dp2px(8), DisplayUtil.dp2px(8),
                    DisplayUtil.dp2px(8), DisplayUtil.dp2px(8)});
            // The unchecked border uses the same width rule as the checked one: a positive value
            // is converted from dp, otherwise 1dp.
            int uncheckedBorderWidthPx = uncheckedBorderWidth > 0 ? DisplayUtil.dp2px(uncheckedBorderWidth) : DisplayUtil.dp2px(1);
            // Both branches pick the same colour, so the unchecked default border colour does not
            // depend on the width.
            int uncheckedDefaultColor = uncheckedBorderWidth > 0 ? Color.parseColor("#ffececec") : Color.parseColor("#ffececec");
            uncheckedDrawable.setStroke(uncheckedBorderWidthPx, DrawableUtil.parseColorOr(uncheckedBorderColor, uncheckedDefaultColor));

            StateListDrawable selectorDrawable = new StateListDrawable();
            // The negated attribute in the next entry matches any state that is not checked.
            // Together the two entries cover both states.
            selectorDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
            selectorDrawable.addState(new int[]{-android.R.attr.state_checked}, uncheckedDrawable);

            // Because this call comes last, a parse failure earlier leaves the old background in
            // place instead of a half-built one.
            view.setBackground(selectorDrawable);
        } catch (Exception e) {
        }
    }
}
