package cn.telvobex.support.tabbar;

import android.content.Context;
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
 * One tab of ParticularTabBar: its icon (the item's icon URL, else its default icon), its title in
 * the checked or normal colour, and a badge dot. Built with TabItemView.Builder from the tab's
 * TabBarItem. Written from ParticularTabBar's calls.
 */
public class TabItemView extends FrameLayout {
    private static final String DEFAULT_NORMAL_COLOR = "#AEAEAE";
    private static final String DEFAULT_CHECKED_COLOR = "#59D9B9";

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView badgeView;
    private final BadgeViewHelper badgeViewHelper = new BadgeViewHelper();
    private TabBarItem tabBarItem;
    private String normalTitleColor;
    private String checkedTitleColor;
    private String noticeType;
    private Animater animater;
    private DismissListener dismissDelegate;

    private TabItemView(Context context) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        column.addView(iconView);
        column.addView(titleView);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        badgeView = new TextView(context);
        badgeView.setVisibility(GONE);
        addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public TabBarItem getTabBarItem() {
        return tabBarItem;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public String getNotice_Type() {
        return noticeType;
    }

    public Animater getAnimater() {
        return animater;
    }

    public void setAnimater(Animater animater) {
        this.animater = animater;
    }

    public BadgeViewHelper getBadgeViewHelper() {
        return badgeViewHelper;
    }

    public void setDismissDelegate(DismissListener dismissDelegate) {
        this.dismissDelegate = dismissDelegate;
    }

    public boolean isDisabled() {
        return !isEnabled();
    }

    public void showBadge() {
        badgeViewHelper.setBadgeShown(true);
        badgeView.setVisibility(VISIBLE);
    }

    public void hideBadge() {
        badgeView.setVisibility(GONE);
    }

    public void setChecked(boolean checked, boolean userTrigger) {
        setCheckedState(checked, true, userTrigger);
    }

    /**
     * Draws the checked or normal look; remember also marks the TabBarItem, and a user's selection
     * plays the select animation.
     */
    public void setCheckedState(boolean checked, boolean remember, boolean userTrigger) {
        if (remember && tabBarItem != null) {
            tabBarItem.setChecked(checked);
        }
        if (tabBarItem != null) {
            String url = checked ? tabBarItem.getCIcon() : tabBarItem.getNIcon();
            int icon = checked ? tabBarItem.getCDefualtIcon() : tabBarItem.getNDefualtIcon();
            if (TextUtils.isEmpty(url)) {
                iconView.setImageResource(icon);
            } else {
                ImageLoader.displayImage(iconView, (Object) StyleUtils.buildFullUrl(url), icon);
            }
        }
        String color = checked ? checkedTitleColor : normalTitleColor;
        titleView.setTextColor(StyleUtils.parseColor(StyleUtils.isHexColor(color) ? color
                : checked ? DEFAULT_CHECKED_COLOR : DEFAULT_NORMAL_COLOR));
        if (checked && userTrigger && animater != null) {
            animater.onSelect(iconView, true);
        }
    }

    /** State of the tab's badge: whether it is shown, and its colour. */
    public final class BadgeViewHelper {
        private boolean badgeShown;

        public void setBadgeShown(boolean badgeShown) {
            this.badgeShown = badgeShown;
        }

        public boolean isBadgeShown() {
            return badgeShown;
        }

        public void setBadgeBgColor(int color) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(color);
            badgeView.setBackground(dot);
        }

        /** A press on a shown badge dismisses it (and is consumed); other presses go to the tab. */
        public boolean handleTouchEvent(MotionEvent event) {
            if (!badgeShown || badgeView.getVisibility() != VISIBLE || event.getAction() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            int[] at = new int[2];
            badgeView.getLocationOnScreen(at);
            boolean onBadge = event.getRawX() >= at[0] && event.getRawX() <= at[0] + badgeView.getWidth()
                    && event.getRawY() >= at[1] && event.getRawY() <= at[1] + badgeView.getHeight();
            if (onBadge) {
                hideBadge();
                badgeShown = false;
                if (dismissDelegate != null) {
                    dismissDelegate.onDismiss(TabItemView.this);
                }
            }
            return onBadge;
        }
    }

    public static final class Builder {
        private final Context context;
        private TabBarItem tabBarItem;
        private int titleTextSize = 11;
        private String normalTitleColor;
        private String checkedTitleColor;
        private String noticeType;
        private int badgeBackgroundColor;
        private int badgeTextSize = 10;
        private int badgePadding;
        private int badgeMargin;
        private int iconSize;
        private int titleMargin;
        private int badgeOffset;
        private Animater animater;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTabBarItem(TabBarItem tabBarItem) {
            this.tabBarItem = tabBarItem;
            return this;
        }

        public Builder setTitleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        public Builder setNormalTitleColor(String normalTitleColor) {
            this.normalTitleColor = normalTitleColor;
            return this;
        }

        public Builder setCheckedTitleColor(String checkedTitleColor) {
            this.checkedTitleColor = checkedTitleColor;
            return this;
        }

        public Builder setNoticeType(String noticeType) {
            this.noticeType = noticeType;
            return this;
        }

        public Builder setBadgeBackgroundColor(int badgeBackgroundColor) {
            this.badgeBackgroundColor = badgeBackgroundColor;
            return this;
        }

        public Builder setBadgeTextSize(int badgeTextSize) {
            this.badgeTextSize = badgeTextSize;
            return this;
        }

        public Builder setBadgePadding(int badgePadding) {
            this.badgePadding = badgePadding;
            return this;
        }

        public Builder setBadgeMargin(int badgeMargin) {
            this.badgeMargin = badgeMargin;
            return this;
        }

        public Builder setIconSize(int iconSize) {
            this.iconSize = iconSize;
            return this;
        }

        public Builder setTitleMargin(int titleMargin) {
            this.titleMargin = titleMargin;
            return this;
        }

        public Builder setBadgeOffset(int badgeOffset) {
            this.badgeOffset = badgeOffset;
            return this;
        }

        public Builder setAnimater(Animater animater) {
            this.animater = animater;
            return this;
        }

        public TabItemView build() {
            TabItemView view = new TabItemView(context);
            view.tabBarItem = tabBarItem;
            view.normalTitleColor = normalTitleColor;
            view.checkedTitleColor = checkedTitleColor;
            view.noticeType = noticeType;
            view.animater = animater;
            view.iconView.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = titleMargin;
            view.titleView.setLayoutParams(titleParams);
            view.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
            view.titleView.setText(tabBarItem != null ? tabBarItem.getTitle() : null);
            view.badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, badgeTextSize);
            view.badgeView.setMinWidth(badgePadding);
            view.badgeView.setMinHeight(badgePadding);
            LayoutParams badgeParams = (LayoutParams) view.badgeView.getLayoutParams();
            badgeParams.topMargin = badgeMargin;
            badgeParams.leftMargin = iconSize / 2 + badgeOffset;
            view.badgeViewHelper.setBadgeBgColor(badgeBackgroundColor);
            view.setCheckedState(tabBarItem != null && tabBarItem.isChecked(), false, false);
            return view;
        }
    }
}
