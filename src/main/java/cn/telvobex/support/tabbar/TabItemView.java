/*
 * Builds one bottom-bar tab in code: a vertical column holding an icon framed with a badge and a
 * title below it, taking an equal share of the bar's width. A Builder gathers the server item,
 * sizes, colours and an animater, and the private constructor copies them once. Each setChecked
 * call redraws the icon and title colour through applyLook, and the animater plays only on
 * user-caused changes. The inner BadgeViewHelper shows, colours and dismisses the badge; touches
 * reach the badge only when its owner calls handleTouchEvent, which then tells the
 * DismissListener.
 */
package cn.telvobex.support.tabbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.function.main.base.TabBarItem;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.support.tabbar.animation.Animater;
import cn.telvobex.support.utils.ImageLoader;

/**
 * One tab of the bottom bar: the tab's icon and title in its normal or checked look (icons and
 * colours from the server's TabBarItem), with a badge dot that a notice can show.
 */
public class TabItemView extends LinearLayout {
    private final ImageView iconView;
    private final TextView titleView;
    /**
     * Sits in the icon frame at the icon's top-right corner and stays hidden until showBadge.
     */
    private final TextView badgeView;
    private final BadgeViewHelper badgeViewHelper;
    /**
     * Null leaves the tab blank: no title text is set and applyLook returns without drawing.
     */
    private TabBarItem tabBarItem;
    private String noticeType;
    /**
     * Hex colour strings from the server; a value that StyleUtils.isHexColor rejects falls back to
     * fixed colours in applyLook.
     */
    private String normalTitleColor;
    private String checkedTitleColor;
    /**
     * Null means no select animation; it can be set later through setAnimater.
     */
    private Animater animater;
    /**
     * Told after a tap dismisses the badge; may be null.
     */
    private DismissListener dismissDelegate;
    private boolean checked;
    private boolean disabled;

    private TabItemView(Context context, Builder b) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Width 0 with weight 1, so the tabs in a horizontal LinearLayout split the bar evenly.
        setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tabBarItem = b.tabBarItem;
        noticeType = b.noticeType;
        normalTitleColor = b.normalTitleColor;
        checkedTitleColor = b.checkedTitleColor;
        animater = b.animater;

        FrameLayout iconFrame = new FrameLayout(context);
        iconView = new ImageView(context);
        // The icon is square, iconSize pixels each way (72 by default).
        iconFrame.addView(iconView, new FrameLayout.LayoutParams(b.iconSize, b.iconSize));
        badgeView = new TextView(context);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.badgeTextSize);
        badgeView.setTextColor(Color.WHITE);
        // Half the padding goes on each side, so the total equals badgePadding. setBadgeBgColor
        // sizes the dot from this padding, so it must be set first.
        badgeView.setPadding(b.badgePadding / 2, 0, b.badgePadding / 2, 0);
        badgeView.setVisibility(GONE);
        FrameLayout.LayoutParams badgeLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP);
        // The left margin widens the wrap-content frame, and END gravity puts the badge at its
        // right edge. For example, icon 72, offset 16 and a 20-wide badge give a 76-wide frame,
        // with the badge at 56 to 76, overlapping the icon by 16.
        badgeLp.setMargins(b.iconSize - b.badgeOffset, 0, 0, 0);
        iconFrame.addView(badgeView, badgeLp);
        addView(iconFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.titleTextSize);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLp.topMargin = b.titleMargin;
        addView(titleView, titleLp);
        if (tabBarItem != null) {
            titleView.setText(tabBarItem.getTitle());
        }
        badgeViewHelper = new BadgeViewHelper();
        // Runs after the badge padding is set, because the dot's size is read from that padding.
        badgeViewHelper.setBadgeBgColor(b.badgeBackgroundColor);
        // Draws the unchecked look, since checked starts false.
        applyLook();
    }

    private void applyLook() {
        if (tabBarItem == null) {
            return;
        }
        // The server icon address for the current state, with a resource id kept as the fallback
        // image.
        String icon = checked ? tabBarItem.getCIcon() : tabBarItem.getNIcon();
        int fallback = checked ? tabBarItem.getCDefualtIcon() : tabBarItem.getNDefualtIcon();
        if (TextUtils.isEmpty(icon)) {
            // A zero resource id means there is no fallback, so the previous image stays.
            if (fallback != 0) {
                iconView.setImageResource(fallback);
            }
        } else {
            ImageLoader.displayImage(iconView, (Object) StyleUtils.buildFullUrl(icon), fallback);
        }
        // A colour that StyleUtils.isHexColor rejects gives way to a fixed checked or normal
        // colour.
        String color = checked ? checkedTitleColor : normalTitleColor;
        titleView.setTextColor(StyleUtils.isHexColor(color) ? Color.parseColor(color)
                : (checked ? Color.parseColor("#59D9B9") : Color.parseColor("#AEAEAE")));
    }

    /**
     * Shows the tab checked or not; a change made by the user plays the icon's select animation.
     */
    public void setChecked(boolean checked, boolean userTrigger) {
        // Computed before assigning, so the animation plays only on a real change. applyLook
        // refreshes the look in every case.
        boolean changed = this.checked != checked;
        this.checked = checked;
        applyLook();
        if (changed && userTrigger && animater != null) {
            animater.onSelectChanged(iconView, checked);
        }
    }

    public void setCheckedState(boolean checked, boolean refresh, boolean userTrigger) {
        // Flips the flag first so setChecked always sees a change, letting a user-triggered call
        // animate even when the tab was already in that state.
        this.checked = !checked;
        setChecked(checked, userTrigger);
    }

    public boolean isChecked() {
        return checked;
    }

    public TabBarItem getTabBarItem() {
        return tabBarItem;
    }

    public String getNotice_Type() {
        return noticeType;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public Animater getAnimater() {
        return animater;
    }

    public void setAnimater(Animater animater) {
        this.animater = animater;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public void showBadge() {
        badgeViewHelper.setBadgeShown(true);
    }

    public void hideBadge() {
        badgeViewHelper.setBadgeShown(false);
    }

    public BadgeViewHelper getBadgeViewHelper() {
        return badgeViewHelper;
    }

    public void setDismissDelegate(DismissListener delegate) {
        this.dismissDelegate = delegate;
    }

    /**
     * The badge dot of a tab: shown or hidden, its colour, and a tap on a shown badge dismisses it.
     */
    public class BadgeViewHelper {
        /**
         * Mirrors the badge's visibility; while false, handleTouchEvent ignores every touch.
         */
        private boolean shown;

        public void setBadgeShown(boolean shown) {
            this.shown = shown;
            badgeView.setVisibility(shown ? VISIBLE : GONE);
        }

        public void setBadgeBgColor(int color) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(color);
            // Intrinsic size is twice the left padding plus one. For example, badgePadding 10
            // gives 5 on each side and an 11-pixel dot.
            dot.setSize(badgeView.getPaddingLeft() * 2 + 1, badgeView.getPaddingLeft() * 2 + 1);
            badgeView.setBackground(dot);
        }

        /**
         * A press on a shown badge dismisses it and is consumed.
         */
        public boolean handleTouchEvent(MotionEvent event) {
            // Only a press (ACTION_DOWN) on a shown, laid-out badge counts; a zero width means it
            // hasn't been laid out yet.
            if (!shown || event.getAction() != MotionEvent.ACTION_DOWN || badgeView.getWidth() == 0) {
                return false;
            }
            int[] loc = new int[2];
            // Screen coordinates are compared with the event's raw ones, so the check works
            // whichever view received the touch.
            badgeView.getLocationOnScreen(loc);
            // All four edges count as inside the badge.
            boolean inBadge = event.getRawX() >= loc[0] && event.getRawX() <= loc[0] + badgeView.getWidth()
                    && event.getRawY() >= loc[1] && event.getRawY() <= loc[1] + badgeView.getHeight();
            if (inBadge) {
                setBadgeShown(false);
                if (dismissDelegate != null) {
                    dismissDelegate.onDismiss(TabItemView.this);
                }
            }
            // False for a press outside the badge, so the caller can handle it as a normal tap.
            return inBadge;
        }
    }

    /**
     * Builds a tab from the server's item and the bar's sizes and colours.
     */
    public static class Builder {
        private final Context context;
        private TabBarItem tabBarItem;
        /**
         * Defaults: title 11 sp, badge text 10 sp, red badge, icon 72 px; paddings, margins and
         * offset start at 0.
         */
        private int titleTextSize = 11;
        private String normalTitleColor;
        private String checkedTitleColor;
        private String noticeType;
        private int badgeBackgroundColor = Color.RED;
        private int badgeTextSize = 10;
        private int badgePadding;
        private int badgeMargin;
        private int iconSize = 72;
        private int titleMargin;
        private int badgeOffset;
        private Animater animater;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTabBarItem(TabBarItem item) { tabBarItem = item; return this; }
        public Builder setTitleTextSize(int size) { titleTextSize = size; return this; }
        public Builder setNormalTitleColor(String color) { normalTitleColor = color; return this; }
        public Builder setCheckedTitleColor(String color) { checkedTitleColor = color; return this; }
        public Builder setNoticeType(String type) { noticeType = type; return this; }
        public Builder setBadgeBackgroundColor(int color) { badgeBackgroundColor = color; return this; }
        public Builder setBadgeTextSize(int size) { badgeTextSize = size; return this; }
        public Builder setBadgePadding(int padding) { badgePadding = padding; return this; }
        public Builder setBadgeMargin(int margin) { badgeMargin = margin; return this; }
        public Builder setIconSize(int size) { iconSize = size; return this; }
        public Builder setTitleMargin(int margin) { titleMargin = margin; return this; }
        public Builder setBadgeOffset(int offset) { badgeOffset = offset; return this; }
        public Builder setAnimater(Animater a) { animater = a; return this; }

        /**
         * Each call makes a new view from the current settings, so one builder can make several
         * tabs.
         */
        public TabItemView build() {
            return new TabItemView(context, this);
        }
    }
}
