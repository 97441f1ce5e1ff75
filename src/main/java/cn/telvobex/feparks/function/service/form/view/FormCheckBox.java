/*
 * Multi-select form field whose options come from the model's prompt list. The row width is
 * unknown until layout, so init registers a one-shot global layout listener that reads the
 * container width and then flows the CheckBoxes into horizontal rows. Because the boxes exist only
 * after that pass, the default value and read-only state applied through setViewContent find no
 * boxes, and the layout callback runs initFormFiled again. allCheckBox keeps the boxes in
 * prompt-list order, which is what lets getFieldValue and getFieldDisplayValue map a checked box
 * back to its option by index.
 */
package cn.telvobex.feparks.function.service.form.view;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.FormReferenceVO;
import cn.telvobex.feparks.model.vo.FormViewVO;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FormCheckBox extends BaseFormView {
    /**
     * Gap after each CheckBox, counted both in the row-wrapping arithmetic and in each row's
     * layout margins.
     */
    int checkBoxMarginRight = DisplayUtil.dip2px(2);
    LinearLayout checkLayout;
    TextView desc;
    View isMustInputTip;
    /**
     * Assigned in init, which runs from the base constructor, so it carries no initializer that
     * would reset it to null afterwards.
     */
    List<CheckBox> allCheckBox;
    int checkLayoutWidth;
    int remainingWidth;//一行剩余的宽度

    public FormCheckBox(Context context) {
        super(context);
    }

    /**
     * Greedy wrapping: each box's natural width is taken from the remaining width plus the gap,
     * and a box that does not fit first closes the current row. With width 300, boxes of 120 and a
     * gap of 2, the first leaves 178, the second 56, and the third starts a new row with 178 left.
     */
    private void buildCheckBoxGroupAfterParentDraw() {
        Log.e("FormCheckBox", "buildCheckBoxGroupAfterParentDraw>>>>>");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Each row is shifted 3dp to the left.
        params.setMargins(DisplayUtil.dip2px(3) * -1, 0, 0, 0);
        remainingWidth = checkLayoutWidth;

        List<CheckBox> checkBoxInEachLine = new ArrayList<>();
        for (int i = 0; i < formViewVO.getPromptList().size(); i++) {
            CheckBox checkBox = getCheckBox(formViewVO.getPromptList().get(i));
            int[] size = measureView(checkBox);
            if (size[0] > remainingWidth) {
                checkLayout.addView(getCheckBoxOneLine(checkBoxInEachLine), params);
                remainingWidth = checkLayoutWidth;
                checkBoxInEachLine.clear();
            }
            checkBoxInEachLine.add(checkBox);
            remainingWidth -= size[0];
            remainingWidth -= checkBoxMarginRight;
        }
        // Closes the last, partly filled row, which the loop never flushes itself.
        if (checkBoxInEachLine.size() != 0) {
            checkLayout.addView(getCheckBoxOneLine(checkBoxInEachLine), params);
        }
        // The boxes exist only now, so the default value, read-only state and required marker are
        // applied again to reach them.
        initFormFiled();
    }

    private CheckBox getCheckBox(FormReferenceVO referenceModel) {
        // The Holo Light theme wrapper styles the CheckBox independently of the host theme.
        CheckBox checkBox = new CheckBox(new ContextThemeWrapper(getContext(), android.R.style.Theme_Holo_Light));
        checkBox.setText(referenceModel.getValue());
        return checkBox;
    }

    private View getCheckBoxOneLine(List<CheckBox> checkBoxInEachLine) {
        LinearLayout checkLayout = new LinearLayout(getContext());
        checkLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, checkBoxMarginRight, 0);
        for (CheckBox checkBox : checkBoxInEachLine) {
            checkLayout.addView(checkBox, params);
            // Rows are built in order, so appending here keeps allCheckBox aligned index for index
            // with the prompt list.
            allCheckBox.add(checkBox);
        }
        return checkLayout;
    }

    @Override
    public String getFieldDisplayValue() {
        // Collects the values of the checked options, each followed by a comma, and hands the
        // joined text to StringUtils.toTrimmedString.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < allCheckBox.size(); i++) {
            if (allCheckBox.get(i).isChecked()) {
                stringBuffer.append(formViewVO.getPromptList().get(i).getValue());
                stringBuffer.append(",");
            }
        }
        return StringUtils.toTrimmedString(stringBuffer);
    }

    @Override
    public String getFieldValue() {
        // Same walk as getFieldDisplayValue but collects option keys, so checking options with
        // keys "a" and "c" builds "a,c," before toTrimmedString.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < allCheckBox.size(); i++) {
            if (allCheckBox.get(i).isChecked()) {
                stringBuffer.append(formViewVO.getPromptList().get(i).getKey());
                stringBuffer.append(",");
            }
        }
        return StringUtils.toTrimmedString(stringBuffer);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        allCheckBox = new ArrayList<>();
        Log.e("FormCheckBox", "init>>>>>");
        View view = LayoutInflater.from(context).inflate(R.layout.form_view_check_box, null);
        checkLayout = (LinearLayout) view.findViewById(R.id.check_layout);
        desc = (TextView) view.findViewById(R.id.content_desc);
        isMustInputTip = view.findViewById(R.id.is_must_input_tip);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, DisplayUtil.dip2px(10));
        addView(view, params);

        // 等布局完成拿到实际宽度后，再按行排列 CheckBox
        ViewTreeObserver vto = checkLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the rows are built only on the first layout pass and not
                // again on later ones.
                checkLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                checkLayoutWidth = checkLayout.getWidth();
                buildCheckBoxGroupAfterParentDraw();
            }
        });
    }

    @Override
    public void onBuildView(final FormViewVO formViewModel) {
        desc.setText(formViewModel.getColumnDesc());
    }

    @Override
    public void setMustInputStatus() {
        isMustInputTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void setViewReadOnly() {
        for (CheckBox checkBox : allCheckBox) {
            checkBox.setEnabled(false);
        }
    }

    @Override
    public void showDefaultValue() {
        // Before the layout callback there are no boxes yet, so this returns here; the callback
        // applies the default later.
        if (allCheckBox == null || allCheckBox.size() == 0) {
            return;
        }
        for (CheckBox checkBox : allCheckBox) {
            checkBox.setChecked(false);
        }
        if (StringUtils.isEmpty(formViewVO.getDefaultValue())) {
            return;
        }
        // The default is a comma-separated key list; keys without a matching option are skipped,
        // and the matched ones are checked and given black text.
        String[] defaultValue = formViewVO.getDefaultValue().split(",");
        for (String key : defaultValue) {
            int index = getReferenceIndexByKey(key, formViewVO.getPromptList());
            if (index != -1) {
                allCheckBox.get(index).setChecked(true);
                allCheckBox.get(index).setTextColor(Color.BLACK);
            }
        }
    }
}
