/*
 * Builds a bottom tab bar from a TabBarVo: each TabBarItem becomes a TabItemView child of this
 * horizontal LinearLayout, and an item flagged as imports gets a second, floating view inflated
 * into the bar's parent so it can overlap the bar. setTabBarData resets state, converts default
 * sizes to pixels and calls initItems, which sets the background, builds the children and shows
 * the middle view. Touches on children go through onTouch, which runs press animations and calls
 * selectItem. selectItem updates every child's checked state and notifies the TabListener.
 * selectPosition, middleIndex and middleSelected are shared between the regular tabs and the
 * middle view to keep their selection in step.
 */
package cn.telvobex.support.tabbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.base.TabBarItem;
import cn.telvobex.feparks.function.main.base.TabBarVo;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.support.tabbar.animation.AnimationType;
import cn.telvobex.support.tabbar.animation.FlipAnimater;
import cn.telvobex.support.tabbar.animation.JumpAnimater;
import cn.telvobex.support.tabbar.animation.RotateAnimater;
import cn.telvobex.support.tabbar.animation.ScaleAnimater;
import cn.telvobex.support.tabbar.animation.ScaleTwoAnimater;
import cn.telvobex.support.utils.CollectionUtils;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.StringUtils;

import java.io.File;
import java.util.List;

public class ParticularTabBar extends LinearLayout implements View.OnTouchListener {
   
    private Context context;

    /**
     * Obtained in the constructor and recycled on the first attach to a window; it is not read
     * anywhere else.
     */
    private TypedArray styledAttributes; 

    private int selectPosition = 0; 
    /**
     * Stays -1 when no item is flagged as imports; the middle view's click handler then does
     * nothing.
     */
    private int middleIndex = -1; 
    /**
     * Tracks whether the floating middle view currently shows its checked icon and title color.
     */
    private boolean middleSelected = false; 
    private TabItemView[] tabItems;


    private TabListener tabSelectListener; 
    /**
     * Set on ACTION_DOWN when the badge helper consumes the event and read again on ACTION_UP, so
     * a badge gesture never selects a tab.
     */
    private boolean touchHandled; 
    private List<TabBarItem> tabBarItems; 
    /**
     * Lives in the parent ViewGroup, not in this bar, so removing this bar's children does not
     * remove it.
     */
    private View middleItem; 
    private TabBarItem middleTabItem = null;

    /**
     * These three sizes hold dp values after reset and pixel values after setTabBarData converts
     * them.
     */
    private int bottomMargin;
    private int iconSize;
    private int badgeOffset;
    private String normalTitleColor;
    private String selectedTitleColor;

    public ParticularTabBar(Context context) {
        this(context, null);
    }

    public ParticularTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ParticularTabBar);
        this.setMinimumHeight(DisplayUtil.dpToPxInt(48));


    }

    /**
     * Restores the defaults in dp; setTabBarData converts them afterwards, so each call converts
     * from dp again rather than scaling values that are already in pixels. Example at density 3:
     * iconSize 24 becomes 72 px.
     */
    private void reset() {
        this.removeAllViewsInLayout();
        bottomMargin = 1;
        iconSize = 24;
        badgeOffset = 6;
        normalTitleColor = "#AEAEAE";
        selectedTitleColor = "#59D9B9";

        selectPosition = 0;
        middleIndex = -1;
        middleTabItem = null;
        // The old middle view stays in the parent; only its listener is dropped here, and
        // showMiddleItem later sets it to GONE.
        if (middleItem != null)
            middleItem.setOnClickListener(null);
    }

    /**
     * Unchecks every other item, checks the target and shows its badge. If a listener is set, it
     * reports the choice and switches a selected middle view back to its normal look. Positions
     * past the end are ignored.
     */
    private void selectItem(int position, boolean userTrigger) {
        if (tabItems == null || position > (tabItems.length - 1)) {
            return;
        }
        selectPosition = position;
        for (int i = 0; i < tabItems.length; i++) {
            if (i != position) {
                if (tabItems[i].isDisabled()) {
                    tabItems[i].setChecked(false, userTrigger);
                } else {
                    tabItems[i].setChecked(false, userTrigger);
                }
            }
        }
        tabItems[position].setChecked(true, userTrigger);
        setTypeBadgeVisible(true, tabItems[position]);
        if (tabSelectListener != null && tabItems[position].getTabBarItem() != null) {
            tabSelectListener.onTabSelected(position, tabItems[position].getTabBarItem());
            // The middle click handler sets middleSelected to true only after calling selectItem,
            // so this reset cannot undo a selection that was just made there.
            if (middleItem != null && middleSelected) {
                middleSelected = false;
                updateItemView(false, middleItem);
            }
        }
    }

    // The middle item is added to the bar's parent so it can overlap the bar
    private void addMiddleItem(final View view) {
        ViewGroup.LayoutParams layoutParams;
        // The class must match exactly; subclasses of these layouts, and any other parent, keep
        // the layout params the view was inflated with.
        if (getParent().getClass().equals(RelativeLayout.class)) {

            // middleItem is the same view as the argument in every call. It was inflated against
            // the parent, so its params already have the parent's type.
            layoutParams = (RelativeLayout.LayoutParams) middleItem.getLayoutParams();
            ((MarginLayoutParams) layoutParams).setMargins(getMiddleItemLeft(), 0, 0, bottomMargin);
            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            view.setLayoutParams(layoutParams);
        } else if (getParent().getClass().equals(FrameLayout.class)) {
            layoutParams = (FrameLayout.LayoutParams) middleItem.getLayoutParams();
            ((MarginLayoutParams) layoutParams).setMargins(getMiddleItemLeft(), 0, 0, bottomMargin);
            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.BOTTOM;
            view.setLayoutParams(layoutParams);
        }

        ((ViewGroup) getParent()).addView(view);
        // The initial look of the middle view comes from the item's checked flag in the data.
        if (middleTabItem != null) {
            middleSelected = middleTabItem.isChecked();
        }
        updateItemView(middleSelected, view);
        view.setOnClickListener(v -> {
            // Clicks are ignored without a middle index or a listener, and also while the middle
            // view is already selected, so a repeated tap does not notify again.
            if (middleIndex == -1 || tabSelectListener == null || middleSelected)
                return;
            if (tabItems == null || tabItems[middleIndex].getTabBarItem() == null) {
                return;
            }
            selectItem(middleIndex, true);
            middleSelected = true;
            updateItemView(true, view);
        });
    }

    /**
     * Called when ImageLoader.downloadFile finishes; the downloaded file is decoded and used as
     * the bar's background.
     */
    private void loadBackgroundImage(File file) {
        if (file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            setBackgroundDrawable(new BitmapDrawable(bitmap));
        } else {
            setBadgeColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Takes the icon and title from middleTabItem. The title color comes from the bar-level
     * colors, not from the item's own colors.
     */
    private void updateItemView(boolean isSelected, View item) {
        if (item == null || middleTabItem == null)
            return;
        ImageView icon = item.findViewById(R.id.icon);
        TextView title = item.findViewById(R.id.title);	

        String menuIcon = isSelected ? middleTabItem.getCIcon() : middleTabItem.getNIcon();
        title.setText(middleTabItem.getTitle());
        ImageLoader.displayImage(icon, (Object) StyleUtils.getImageUrl(menuIcon), 0);
        title.setTextColor(StyleUtils.parseColor(isSelected ? selectedTitleColor : normalTitleColor));
    }

    private boolean isTouchInView(View view, MotionEvent event) {
        float eventX = event.getRawX();
        float eventY = event.getRawY();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // A view without a screen position counts as hit
        if (location[0] == 0 && location[1] == 0) {
            return true;
        }

        // Both the touch point and the rectangle use screen coordinates. Example: location (100,
        // 1800) with size 200x150 gives 100..300 by 1800..1950, and a raw point of (250, 1900) is
        // inside.
        RectF rect = new RectF(location[0], location[1], location[0] + view.getWidth(),
                location[1] + view.getHeight());
        return rect.contains(eventX, eventY);
    }

    /**
     * Runs from initItems and again from onAttachedToWindow. Each run hides the previous middle
     * view and inflates a fresh one, so the bar needs a parent by then.
     */
    private void showMiddleItem() {
        if (middleItem != null) {
            middleItem.setVisibility(GONE);
        }
        if (middleTabItem == null) {
            return;
        }
        middleItem = LayoutInflater.from(context).inflate(R.layout.tab_bar_view_mitem, (ViewGroup) getParent(), false);
        middleItem.setVisibility(VISIBLE);
        addMiddleItem(middleItem);
    }

    private void initItems(TabBarVo tabBarVo) {
        // In the layout editor no items are built.
        if (isInEditMode()) {
            return;
        }
        List<TabBarItem> tabBarItems = tabBarVo.getItems();
        this.tabBarItems = tabBarVo.getItems();
        setBackground(tabBarVo);
        tabItems = new TabItemView[tabBarItems.size()];

        for (int i = 0; i < tabItems.length; i++) {
            TabBarItem tabBarItem = tabBarItems.get(i);

            // If several items are checked or flagged as imports, the last one in the list wins.
            if (tabBarItem.isChecked()) {
                selectPosition = i;
            }
            if (tabBarItem.isImports()) {
                middleIndex = i;
                this.middleTabItem = tabBarItem;
            }
            tabItems[i] = new TabItemView.Builder(context).setTabBarItem(tabBarItem).setTitleTextSize(11)
                    .setNormalTitleColor(tabBarItem.getNTitleColor()).setCheckedTitleColor(tabBarItem.getCTitleColor())
                    .setNoticeType(tabBarItem.getNotice_Type())
                    .setBadgeBackgroundColor(Color.RED).setBadgeTextSize(10)
                    .setBadgePadding(DisplayUtil.dpToPxInt(10)).setBadgeMargin(DisplayUtil.dpToPxInt(4))
                    .setIconSize(iconSize)
                    .setTitleMargin(DisplayUtil.dpToPxInt(0)).setBadgeOffset(badgeOffset)
                    .setAnimater(new ScaleAnimater()).build();
            // onTouch reads this tag back as the item's position.
            tabItems[i].setTag(i);
            tabItems[i].setOnTouchListener(this);
            addView(tabItems[i]);
        }

        for (int i = 1; i < tabItems.length; i++) {
            tabItems[i].setChecked(false, false);
        }
        // Falls back to 0 when the stored position is out of range. Example: five items with the
        // third checked gives selectPosition 2.
        tabItems[selectPosition >= tabItems.length ? 0 : selectPosition].setCheckedState(true, true, false);
        showMiddleItem();
    }

    private int getMiddleItemLeft() {
        // Slot width is the full screen width divided by the item count, so the bar is assumed to
        // span the screen. The item is capped at 50dp and centered in its slot. Example: 1080 px
        // and 5 items give 216 px slots; 50dp at density 3 is 150 px; middleIndex 2 gives 432 + 33
        // = 465.
        int parentWidth = DisplayUtil.getScreenWidth() / tabItems.length;
        int itemWidth = DisplayUtil.dpToPxInt(50);
        if (itemWidth > parentWidth) {
            itemWidth = parentWidth;
        }
        int itemLeft = parentWidth * middleIndex + (parentWidth - itemWidth) / 2;
        return itemLeft;
    }

    private void setBackground(TabBarVo tabBarVo) {
        if (tabBarVo == null)
            return;
        // With no image URL the color is applied at once. Otherwise the image is applied
        // asynchronously once downloaded.
        if (TextUtils.isEmpty(tabBarVo.getBackgroundImage())) {
            setBackgroundColor(StyleUtils.parseBackgroundColor(tabBarVo.getBackgroundColor()));
        } else {
            ImageLoader.downloadFile(context, StyleUtils.getImageUrl(tabBarVo.getBackgroundImage()), this::loadBackgroundImage);
        }
    }

    public void setTabBarData(TabBarVo tabBarVo) {
        // Null or empty data leaves the current bar untouched.
        if (tabBarVo == null || CollectionUtils.isEmpty(tabBarVo.getItems()))
            return;
        reset();
        if (StyleUtils.isColor(tabBarVo.getNTitleColor())) {
            normalTitleColor = tabBarVo.getNTitleColor();
        }

        if (StyleUtils.isColor(tabBarVo.getCTitleColor())) {
            selectedTitleColor = tabBarVo.getCTitleColor();
        }

        // This conversion must follow reset and come before initItems, which passes iconSize and
        // badgeOffset to the builders.
        bottomMargin = DisplayUtil.dpToPxInt(bottomMargin);
        iconSize = DisplayUtil.dpToPxInt(iconSize);
        badgeOffset = DisplayUtil.dpToPxInt(badgeOffset);

        initItems(tabBarVo);
    }


    public void setCodeBadgeVisible(boolean isShow) {
        if (tabItems == null) {
            return;
        }
        for (TabItemView tabitem : tabItems) {
            if (tabitem != null && tabitem.getTabBarItem() != null) {
                // Only items whose event item code equals "900" are affected.
                if (TextUtils.equals(tabitem.getTabBarItem().getEvent().getItemCode(), "900")) {
                    if (isShow) {
                        tabitem.showBadge();
                    } else {
                        tabitem.hideBadge();
                        // On hide, the helper's shown flag is also cleared along with hiding the
                        // badge.
                        tabitem.getBadgeViewHelper().setBadgeShown(false);
                    }
                }
            }
        }
    }

    public void setTypeBadgeVisible(boolean isShow, TabItemView tabItemView) {
        // Showing works only on the given view. Hiding, or passing a null view with true, hides
        // the badges of every item whose notice type is "60".
        if (isShow && tabItemView != null) {
            tabItemView.showBadge();
            return;
        }

        if (tabItems == null) {
            return;
        }
        for (TabItemView tabitem : tabItems) {
            if (tabitem != null) {
                if (tabitem.getNotice_Type() != null && StringUtils.isEqualNonEmpty(tabitem.getNotice_Type(), "60")) {
                    tabitem.hideBadge();
                    tabitem.getBadgeViewHelper().setBadgeShown(false);
                }

            }
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public List<TabBarItem> getTarBarItemsList() {
        return tabBarItems;
    }

    public TabItemView[] getmJPTabItems() {
        return tabItems;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showMiddleItem();
        // Nulling the field stops later attaches from recycling the array a second time.
        if (styledAttributes != null) {
            styledAttributes.recycle();
            styledAttributes = null;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int position = (int) v.getTag();
        TabItemView itemView = (TabItemView) v;
        // Returning false for disabled items lets the event pass on without any animation or
        // selection.
        if (itemView.isDisabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchHandled = itemView.getBadgeViewHelper().handleTouchEvent(event);
                if (!touchHandled) {
                    // The currently selected icon gets the press animation with true and the
                    // touched icon with false, so both animate on every press.
                    if (tabItems[selectPosition].getAnimater() != null) {
                        tabItems[selectPosition].getAnimater().onTouchDown(tabItems[selectPosition].getIconView(), true);
                        itemView.getAnimater().onTouchDown(itemView.getIconView(), false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchHandled) {
                    break;
                }
                if (isTouchInView(v, event)) {
                    // A listener can veto the selection by returning true from onTabIntercept; the
                    // press animation is then undone below.
                    if (tabSelectListener == null || !tabSelectListener.onTabIntercept(position)) {
                        selectItem(position, true);
                        break;
                    }
                }
                // Released outside the item or the click was intercepted: undo the press animation
                if (tabItems[selectPosition].getAnimater() != null) {
                    tabItems[selectPosition].getAnimater().onTouchOut(tabItems[selectPosition].getIconView(), true);

                    itemView.getAnimater().onTouchOut(itemView.getIconView(), false);
                }
                break;
        }

        // The event is consumed unless the badge helper took it on ACTION_DOWN.
        return !touchHandled;
    }

    public void setAnimation(AnimationType animationType) {
        // Reads tabItems directly, so it must be called after setTabBarData. An unknown type sets
        // a null animater.
        for (int i = 0; i < tabItems.length; i++) {
            tabItems[i].setAnimater(animationType == AnimationType.SCALE ? new ScaleAnimater()
                    : animationType == AnimationType.ROTATE ? new RotateAnimater()
                    : animationType == AnimationType.JUMP ? new JumpAnimater()
                    : animationType == AnimationType.FLIP ? new FlipAnimater()
                    : animationType == AnimationType.SCALE2 ? new ScaleTwoAnimater() : null);
        }
    }

    public void setBadgeColor(int color) {
        if (tabItems == null) {
            return;
        }
        // Applies only to the current items. A later setTabBarData builds new items that do not
        // get this color.
        for (TabItemView item : tabItems) {
            item.getBadgeViewHelper().setBadgeBgColor(color);
        }
    }

    public void setDismissListener(DismissListener delegate) {
        if (tabItems == null) {
            return;
        }
        // Like the badge color, the delegate is lost when setTabBarData builds new items.
        for (TabItemView item : tabItems) {
            item.setDismissDelegate(delegate);
        }
    }

    public void setSelectTab(int position) {
        // Programmatic selection is passed on as user-triggered.
        selectItem(position, true);
    }

    public void setTabListener(TabListener listener) {
        this.tabSelectListener = listener;
    }
}
