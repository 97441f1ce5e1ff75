/*
 * Static helpers that style a card's root view from WidgetStyles and the card's params.
 * applyLayoutStyles sets horizontal padding and width and height on container roots, then lets the
 * card's concrete type override the size. applyMargins turns the card padding into left and right
 * margins. applyBackground and applyBackgroundStyles pick a background image or color.
 * applyCornerRadius builds a rounded rectangle drawable filled with the card's background color.
 * applyBackground and applyCornerRadius both write the view's background.
 */
package cn.telvobex.feparks.function.main.widget2;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.base.CornerRadiusType;
import cn.telvobex.feparks.function.main.base.Option;
import cn.telvobex.feparks.function.main.base.WidgetCell;
import cn.telvobex.feparks.function.main.base.WidgetEmpty;
import cn.telvobex.feparks.function.main.base.WidgetEmptyParams;
import cn.telvobex.feparks.function.main.base.WidgetEnterpriseOrder;
import cn.telvobex.feparks.function.main.base.WidgetForm;
import cn.telvobex.feparks.function.main.base.WidgetMallCard;
import cn.telvobex.feparks.function.main.base.WidgetMineHeader;
import cn.telvobex.feparks.function.main.base.WidgetNews;
import cn.telvobex.feparks.function.main.base.WidgetNotice;
import cn.telvobex.feparks.function.main.base.WidgetPolymorphicCard;
import cn.telvobex.feparks.function.main.base.WidgetStyles;
import cn.telvobex.feparks.function.main.base.WidgetTabList;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.support.utils.DensityUtils;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.StringUtils;

import java.util.List;

public final class WidgetStyleKt {

    /**
     * With a null item none of the type-specific branches match, so only the padding, full width
     * and the styled or wrapped height are applied.
     */
    public static final void applyStyles(View view, WidgetStyles styles) {
        applyLayoutStyles(view, styles, (WidgetEmpty) null);
    }

    /**
     * Acts only when the view is a LinearLayout, RelativeLayout or FrameLayout; other views are
     * left untouched. The view must already have layout params, because height and width are
     * written straight into them. Top and bottom padding are reset to 0. The type checks run after
     * the generic height, so each one overrides it for its card type.
     */
    public static final void applyLayoutStyles(View view, WidgetStyles widgetStyles, WidgetEmpty<?> item) {
        int paddingLeft = StyleUtils.toSafeSize(widgetStyles.getPaddingLeft());
        int paddingRight = StyleUtils.toSafeSize(widgetStyles.getPaddingRight());
        if (view instanceof LinearLayout || view instanceof RelativeLayout || view instanceof FrameLayout) {
            view.setPadding(paddingLeft, 0, paddingRight, 0);
            if (widgetStyles.isHeightAotu() || widgetStyles.getHeight() == null) {
                // Height wraps when the auto flag is set or no height is given.
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                view.getLayoutParams().height = StyleUtils.parseScaledSize(widgetStyles.getHeight());
            }
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Polymorphic and mall cards always wrap their content height, whatever height the
            // styles give.
            if (item instanceof WidgetPolymorphicCard) {//多态卡片
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            if (item instanceof WidgetMallCard) {//商城卡片
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            // For tab lists the outer view keeps the generic height; only an inner child with id
            // widget, if present, is set to wrap and fill the width.
            if (item instanceof WidgetTabList) {//TabList宫格卡片
                RelativeLayout relativeLayout = view.findViewById(R.id.widget);
                if (relativeLayout != null) {
                    ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                }
                RelativeLayout relativeLayout2 = view.findViewById(R.id.widget);
                if (relativeLayout2 != null) {
                    ViewGroup.LayoutParams layoutParams = relativeLayout2.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                }
            }
            // For forms the inner widget child takes the styled height even when the auto flag is
            // set, while the outer view keeps the generic rule.
            if (item instanceof WidgetForm) {//表单卡片
                RelativeLayout relativeLayout = view.findViewById(R.id.widget);
                ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
                layoutParams.height = StyleUtils.parseScaledSize(widgetStyles.getHeight());
                RelativeLayout relativeLayout2 = view.findViewById(R.id.widget);
                if (relativeLayout2 != null) {
                    ViewGroup.LayoutParams layoutParams2 = relativeLayout2.getLayoutParams();
                    if (layoutParams2 != null) {
                        layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                }
            }
            // Cells wrap and fill the width. Other types fall to the else branch, where notices
            // and mine headers get fixed scaled heights and enterprise orders wrap.
            if (item instanceof WidgetCell) {
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                if (item instanceof WidgetNotice) {
                    view.getLayoutParams().height = StyleUtils.parseScaledSize("40");
                }
                if (item instanceof WidgetMineHeader) {
                    view.getLayoutParams().height = StyleUtils.parseScaledSize("272");
                }
                if (item instanceof WidgetEnterpriseOrder) {
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
        }
    }

    /**
     * A non-empty image takes precedence and the color is then ignored. With no image and a null
     * color, the background stays unchanged. Color.parseColor accepts forms such as "#RRGGBB" or
     * "#AARRGGBB" and throws IllegalArgumentException for anything else, which is not caught here.
     */
    public static final void applyBackground(View view, String backgroundImage, String backgroundColor) {
        if (TextUtils.isEmpty(backgroundImage)) {
            if (backgroundColor != null) {
                view.setBackgroundColor(Color.parseColor(backgroundColor));
            }
        } else {
            ImageLoader.setBackgroundUrl(view, StyleUtils.resolveUrl(view, backgroundImage));
        }
    }

    public static final void applyBackgroundStyles(View view, WidgetStyles widgetStyles) {
        applyBackground(view, widgetStyles.getBackgroundImage(), widgetStyles.getBackgroundColor());
    }

    /**
     * Only the left and right margins change, both set to the card padding from the item's params.
     * A card padding of exactly "0" skips the assignment, so any existing margins stay in place.
     * The three layout param types each extend MarginLayoutParams separately, so at most one
     * branch runs. item must be non-null whenever the view has one of these param types.
     */
    public static final void applyMargins(View view, WidgetStyles widgetStyles, WidgetEmpty<?> item) {
        ViewGroup.LayoutParams layoutParams = view != null ? view.getLayoutParams() : null;
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            if (!TextUtils.equals("0", (item.getParams()==null?null:((WidgetEmptyParams) item.getParams()).getCardPadding()))) {
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) layoutParams;
                relativeParams.leftMargin = StyleUtils.parseScaledSize(item.getParams()==null?null:((WidgetEmptyParams) item.getParams()).getCardPadding());
                relativeParams.rightMargin = StyleUtils.parseScaledSize(item.getParams()==null?null:((WidgetEmptyParams) item.getParams()).getCardPadding());
            }
        }
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            if (!TextUtils.equals("0", (item.getParams()==null?null:((WidgetEmptyParams) item.getParams()).getCardPadding()))) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutParams;
                linearParams.leftMargin = StyleUtils.parseScaledSize(item.getParams()==null?null:((WidgetEmptyParams) item.getParams()).getCardPadding());
                linearParams.rightMargin = StyleUtils.parseScaledSize(item.getParams()==null?null:((WidgetEmptyParams) item.getParams()).getCardPadding());
            }
        }
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            if (!TextUtils.equals("0", (item.getParams()==null?null:((WidgetEmptyParams) item.getParams()).getCardPadding()))) {
                FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layoutParams;
                frameParams.leftMargin = StyleUtils.parseScaledSize(item.getParams()==null?null:((WidgetEmptyParams) item.getParams()).getCardPadding());
                frameParams.rightMargin = StyleUtils.parseScaledSize(item.getParams()==null?null:((WidgetEmptyParams) item.getParams()).getCardPadding());
            }
        }
    }

    public static final void applyCornerRadius(View view, WidgetStyles widgetStyles, WidgetEmpty<?> item) {
        // News and notice cards keep whatever background they already have, and a null view is
        // ignored.
        if (item instanceof WidgetNews || item instanceof WidgetNotice) {
            return;
        }
        if (view == null) {
            return;
        }
        try {
            //圆角半径
            int cornerRadius = StringUtils.parseIntSafe(item.getParams()==null?null:((WidgetEmptyParams) item.getParams()).getCornerRadius());
            //圆角类型 0：无圆角 1：上方 2：下方 3：全部圆角
            CornerRadiusType cornerRadiusType = item.getParams()==null?null:((WidgetEmptyParams) item.getParams()).getCornerRadiusType();

            //圆角类型对应的值
            Integer value = cornerRadiusType != null ? cornerRadiusType.getValue() : null;
            // 圆角选项
            List<Option> options = cornerRadiusType != null ? cornerRadiusType.getOption() : null;
            // Keeps the last option whose value equals the corner type's value. If none match,
            // cornerId stays null and all corners stay square.
            Option s = null;
            if (options!=null){
                for(Option option:options){
                    if (option.getValue() == null ? value == null : option.getValue().equals(value)){
                        s = option;
                    }
                }
            }

            // Eight floats hold an x and a y radius for each corner, in the order top-left,
            // top-right, bottom-right, bottom-left, as GradientDrawable.setCornerRadii expects.
            float[] radiu = {0, 0, 0, 0, 0, 0, 0, 0};

            GradientDrawable drawable = new GradientDrawable();

            //设置形状
            drawable.setShape(GradientDrawable.RECTANGLE);
            //设置圆角
            final Integer cornerId = s != null ? s.getValue() : null;

            if (cornerId != null) {
                if (cornerId == 0) {//无圆角
                    radiu = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
                } else if (cornerId == 1) {//上方
                    // Example: type 1 with a corner radius of 8 fills the first four entries with
                    // dp2px(8), rounding only the two top corners.
                    radiu = new float[]{DensityUtils.dp2px(view.getContext(), cornerRadius), DensityUtils.dp2px(view.getContext(), cornerRadius),
                            DensityUtils.dp2px(view.getContext(), cornerRadius), DensityUtils.dp2px(view.getContext(), cornerRadius), 0, 0, 0, 0};
                } else if (cornerId == 2) {//下方
                    radiu = new float[]{0, 0, 0, 0, DensityUtils.dp2px(view.getContext(), cornerRadius), DensityUtils.dp2px(view.getContext(), cornerRadius),
                            DensityUtils.dp2px(view.getContext(), cornerRadius), DensityUtils.dp2px(view.getContext(), cornerRadius)};
                } else if (cornerId == 3) {//全部圆角
                    radiu = new float[]{DensityUtils.dp2px(view.getContext(), cornerRadius), DensityUtils.dp2px(view.getContext(), cornerRadius),
                            DensityUtils.dp2px(view.getContext(), cornerRadius), DensityUtils.dp2px(view.getContext(), cornerRadius),
                            DensityUtils.dp2px(view.getContext(), cornerRadius), DensityUtils.dp2px(view.getContext(), cornerRadius),
                            DensityUtils.dp2px(view.getContext(), cornerRadius), DensityUtils.dp2px(view.getContext(), cornerRadius)};
                }
            }
            drawable.setCornerRadii(radiu);
            //设置背景色
            String color = item.getParams() != null ? item.getParams().getCardBgColor() : "#FFFFFF";
            drawable.setColor(Color.parseColor(color != null ? color : "#FFFFFF"));
            // Below API level 16 the drawable is built but never applied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(drawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
