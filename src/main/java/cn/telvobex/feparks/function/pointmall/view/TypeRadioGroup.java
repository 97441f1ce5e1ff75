/*
 * Lays out a list of FormReferenceVO values as radio buttons wrapped into rows that fit the
 * available width. setViewContent stores the list and adds a MultiRowsRadioGroup. Once that group
 * is laid out and its width is known, layoutRows makes one button per value, measures it, and
 * starts a new horizontal row whenever the next button would overflow. Buttons get increasing ids
 * from nextId and are collected in radioButtons as each row is built.
 */
package cn.telvobex.feparks.function.pointmall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.FormReferenceVO;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.view.MultiRowsRadioGroup;

import java.util.ArrayList;
import java.util.List;

public class TypeRadioGroup extends LinearLayout {

    /**
     * Read only in layoutRows, which runs after layout, so setViewContent must set it before the
     * group's first layout pass.
     */
    private List<FormReferenceVO> formRefs;
    /**
     * Goes up once per button and is never reset, so a second setViewContent carries on the
     * numbering instead of starting at 0 again.
     */
    int nextId = 0;

    public TypeRadioGroup(Context context) {
        this(context, null);
    }

    public TypeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    List<RadioButton> radioButtons;

    /**
     * Every button gets 10dp margins on the left and right, and the row gets 10dp of bottom
     * padding. The same params object is shared by all buttons in the row.
     */
    private View createRow(List<RadioButton> rows) {
        LinearLayout rl = new LinearLayout(getContext());
        rl.setOrientation(HORIZONTAL);
        int spacing = DisplayUtil.dp2px(10);
        rl.setPadding(0, 0, 0, spacing);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(spacing, 0, spacing, 0);
        for (int i = 0; i < rows.size(); i++) {
            RadioButton radioButton = rows.get(i);
            rl.addView(radioButton, params);
            radioButtons.add(radioButton);
        }
        return rl;
    }

    private RadioButton createRadioButton(FormReferenceVO value) {
        RadioButton radioButton = new RadioButton(new ContextThemeWrapper(getContext(),
                android.R.style.Theme_Holo_Light));
        // With the button drawable removed, only the background and text show the checked state.
        radioButton.setButtonDrawable(null);
        radioButton.setTextColor(getResources().getColorStateList(R.color.radio_btn_blue_text_color));
        radioButton.setBackgroundResource(R.drawable.radio3_btn_bg);
        int horizontalPadding = DisplayUtil.dp2px(10);
        radioButton.setPadding(horizontalPadding, DisplayUtil.dp2px(5), horizontalPadding, DisplayUtil.dp2px(5));
        radioButton.setText(value.getValue());
        radioButton.setTextSize(14);
        radioButton.setId(nextId++);
        return radioButton;
    }

    MultiRowsRadioGroup rowsGroup;

    /**
     * The listener is removed on its first call, so rows are built once and later size changes do
     * not wrap them again.
     */
    private View createRowsGroup() {
        rowsGroup = new MultiRowsRadioGroup(getContext());
        rowsGroup.setOrientation(LinearLayout.VERTICAL);
        rowsGroup.setBackgroundResource(R.color.white);
        rowsGroup.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        rowsGroup.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                        // Before layout this width is 0, which is why row building is deferred to
                        // this point.
                        groupWidth = rowsGroup.getWidth();
                        layoutRows();
                    }
                });
        return rowsGroup;
    }

    int groupWidth;
    int remainWidth;

    private void layoutRows() {
        Log.e("Test", "radioGroupWidth==" + groupWidth + " " + "screenWidth==" + DisplayUtil.getScreenWidth());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        remainWidth = groupWidth;
        List<RadioButton> rowItems = new ArrayList<>();
        for (int i = 0; i < formRefs.size(); i++) {
            RadioButton rb = createRadioButton(formRefs.get(i));
            // The space needed is the button's natural width plus the 20dp of side margins added
            // in createRow. For example, with a 300px group, 10dp = 30px and buttons 90px wide,
            // each needs 150px: two fit (300 → 150 → 0) and the third starts a new row.
            int needWidth = measureView(rb)[0] + DisplayUtil.dp2px(10) * 2;
            if (needWidth <= remainWidth) {
                //添加到一行的item
                rowItems.add(rb);
                remainWidth = remainWidth - needWidth;
            } else {
                //添加一行，并清空
                View row = createRow(rowItems);
                rowsGroup.addView(row, params);
                // Clearing the list does not empty the finished row, because createRow has already
                // added each button to that row view.
                rowItems.clear();
                remainWidth = groupWidth;
                rowItems.add(rb);
                remainWidth = remainWidth - needWidth;
            }
        }
        // Flushes the last partial row; an empty formRefs list adds no rows at all.
        if (rowItems.size() != 0) {
            View row = createRow(rowItems);
            rowsGroup.addView(row, params);
        }
    }


    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutParams tab = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(tab);
        radioButtons = new ArrayList<>();
    }

    /**
     * Measuring with UNSPECIFIED lets the view report its natural size without limits; the result
     * is {width, height}.
     */
    public int[] measureView(View child) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        child.measure(w, h);
        int childWidth = child.getMeasuredWidth();
        int childheight = child.getMeasuredHeight();
        return new int[]{childWidth, childheight};
    }

    /**
     * Each call adds another group with its own layout listener below any groups already present.
     */
    public void addRowsGroup() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(createRowsGroup(), params);
    }

    /**
     * The list must be non-null, since layoutRows walks it once the new group has been laid out.
     */
    public void setViewContent(List<FormReferenceVO> formRefs) {
        this.formRefs = formRefs;
        addRowsGroup();
    }
}
