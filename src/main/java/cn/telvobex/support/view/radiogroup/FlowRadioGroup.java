/*
 * Builds wrapping rows of radio buttons from PromptItem entries. setPromptData stores the items,
 * row gravity and checked value, then adds a MultiRowsRadioGroup. Its rows are only filled after
 * the group's first global layout gives it a width. layoutRows measures each button at natural
 * size plus 20dp of row margin and starts a new horizontal row whenever the next button would
 * overflow the remaining width. createRow also records every placed button in radioButtons, and
 * button ids come from a counter shared across calls.
 */
package cn.telvobex.support.view.radiogroup;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.DrawableUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.MultiRowsRadioGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowRadioGroup extends LinearLayout {

    /**
     * Incremented once per created button and never reset, so a later setPromptData call continues
     * the numbering from where the last one stopped.
     */
    int nextId = 0;

    MultiRowsRadioGroup rowGroup;
    /**
     * Collects every button placed by createRow and is never cleared, so it grows with each group
     * added.
     */
    List<RadioButton> radioButtons;
    /**
     * Set from the group's measured width in onGlobalLayout; layoutRows depends on it being set
     * first.
     */
    int groupWidth;
    /**
     * Width budget left in the row being filled; reset to groupWidth whenever a row is closed.
     */
    int remainingWidth;

    private List<PromptItem> promptList;
    private String checkedValue;
    private int rowGravity = Gravity.CENTER_HORIZONTAL;

    public FlowRadioGroup(Context context) {
        this(context, null);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Every button shares one LayoutParams with 10dp side margins, which matches the 2*10dp that
     * layoutRows adds to each measured width.
     */
    private View createRow(List<RadioButton> buttonList, int gravity) {
        LinearLayout rowLayout = new LinearLayout(getContext());
        rowLayout.setOrientation(HORIZONTAL);
        rowLayout.setGravity(gravity);
        rowLayout.setPadding(0, 0, 0, DisplayUtil.dpToPx(10));

        LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        rowParams.setMargins(DisplayUtil.dpToPx(10), 0, DisplayUtil.dpToPx(10), 0);
        for (RadioButton button : buttonList) {
            rowLayout.addView(button, rowParams);
            radioButtons.add(button);
        }
        return rowLayout;
    }

    private RadioButton createButton(PromptItem promptItem, String value) {
        // Removing the button drawable leaves only the background selector and text colour to show
        // the checked state.
        ContextThemeWrapper context = new ContextThemeWrapper(getContext(), android.R.style.Theme_Holo_Light);
        RadioButton button = new RadioButton(context);
        button.setButtonDrawable(null);
        // The text colour is a state list built from a fixed colour and the theme's primary_color
        // attribute.
        button.setTextColor(DrawableUtil.createColorStateList(getResources().getColor(R.color.my_layout_btn_uppress_bg_color), DrawableUtil.getThemeColor(getContext().getTheme(), R.attr.primary_color)));
        button.setMaxLines(1);
        button.setEllipsize(TextUtils.TruncateAt.END);
        button.setBackgroundDrawable(getResources().getDrawable(R.drawable.topic_v4_selector_style));
        button.setPadding(DisplayUtil.dpToPx(10), DisplayUtil.dpToPx(5), DisplayUtil.dpToPx(10), DisplayUtil.dpToPx(5));
        button.setText(promptItem.getText());
        button.setTextSize(14);

        // Every item whose non-empty value equals the given value is checked here.
        if (StringUtils.isNotEmpty(promptItem.getValue())) {
            if (promptItem.getValue().equals(value)) {
                // 设置默认状态
                button.setChecked(true);
            }
        }

        // The id comes from the per-instance counter.
        button.setId(nextId++);

        return button;
    }

    private View createGroupView() {
        rowGroup = new MultiRowsRadioGroup(getContext());
        rowGroup.setOrientation(VERTICAL);
        rowGroup.setBackgroundResource(R.color.my_layout_bg_color);
        // Copying these into finals makes the listener lay out the data from the time the group
        // was created, even if the fields change before layout runs.
        final MultiRowsRadioGroup group = rowGroup;
        final List<PromptItem> items = promptList;
        final int gravity = rowGravity;
        final String value = checkedValue;
        rowGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the rows build only once; otherwise the layout
                // pass caused by adding rows would fire the listener again and add another set.
                group.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                groupWidth = group.getWidth();
                layoutRows(group, items, gravity, value);
            }
        });
        return rowGroup;
    }

    private void layoutRows(MultiRowsRadioGroup group, List<PromptItem> items, int gravity, String value) {
        Log.e("Test", "radioGroupWidth==" + groupWidth + " screenWidth==" + DisplayUtil.getScreenWidth());

        LayoutParams rowGroupParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        remainingWidth = groupWidth;
        List<RadioButton> buttons = new ArrayList<>();
        // Example: with groupWidth 300 and buttons 120, 120 and 100 wide, the first two fit (60
        // left), so the third closes a two-button row and starts a new one with 200 left.
        for (int i = 0; i < items.size(); i++) {
            RadioButton button = createButton(items.get(i), value);
            int buttonWidth = measureView(button)[0] + DisplayUtil.dpToPx(10) * 2;
            // If the very first button is wider than the whole group, this adds a row with no
            // buttons before placing it; an over-wide button still gets a row to itself.
            if (buttonWidth > remainingWidth) {
                group.addView(createRow(buttons, gravity), rowGroupParam);
                remainingWidth = groupWidth;
                // Clearing is possible because createRow has already moved the buttons into the
                // new row layout.
                buttons.clear();
            }

            buttons.add(button);
            remainingWidth -= buttonWidth;
        }

        // Flushes the last, partly filled row.
        if (buttons.size() != 0) {
            group.addView(createRow(buttons, gravity), rowGroupParam);
        }
    }

    /**
     * Called from the constructor; radioButtons must exist before any row is created.
     */
    public void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        radioButtons = new ArrayList<>();
    }

    /**
     * Each call adds another group below any earlier one instead of replacing it.
     */
    public void setPromptData(List<PromptItem> promptItemList, int rowGravity, String value) {
        this.promptList = promptItemList;
        this.rowGravity = rowGravity;
        this.checkedValue = value;
        addGroupView();
    }

    /**
     * 获取宽高
     *
     * @param view
     * @return array[0] - width array[1] - height
     */
    public int[] measureView(View view) {
        // UNSPECIFIED on both axes gives the button's natural size with no parent limit, which is
        // what the row-fitting compares against.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int width = view.getMeasuredWidth();
        final int height = view.getMeasuredHeight();
        return new int[]{width, height};
    }

    public void addGroupView() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(createGroupView(), params);
    }

    public MultiRowsRadioGroup getGroup() {
        return rowGroup;
    }

    public List<PromptItem> getPromptList() {
        return promptList;
    }

    /**
     * The text is shown on the button; the value is only compared with the checked value.
     */
    public static class PromptItem {
        private String text;
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
