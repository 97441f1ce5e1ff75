/*
 * Single-choice form field whose options come from the form view object's prompt list. Buttons
 * can't be built until the group has been laid out, because row wrapping needs its width. So init
 * registers a one-shot layout listener that measures each button and packs the buttons into
 * horizontal rows. Each button's id is its index in the prompt list, which lets the value getters
 * map the checked id straight back to a key or display value. Until that first layout allRadioBtn
 * is empty, so showDefaultValue and setViewReadOnly have nothing to act on.
 */
package cn.telvobex.feparks.function.service.form.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.FormReferenceVO;
import cn.telvobex.feparks.model.vo.FormViewVO;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.view.MultiRowsRadioGroup;

import java.util.ArrayList;
import java.util.List;

public class FormRadioButton extends BaseFormView {
    TextView desc;
    MultiRowsRadioGroup group;
    View isMustInputTip;

    int radioGroupWidth;
    int _remainingWidth;//RadioGroup剩余宽度,用于判断是否需要换行

    /**
     * Holds the buttons in prompt-list order as the rows are assembled, so index i is the button
     * for prompt i.
     */
    List<RadioButton> allRadioBtn;
    /**
     * Next id to assign. It starts at 0 and rises by one per button, so ids equal prompt-list
     * indices as long as the buttons are built once.
     */
    int mIndex = 0;

    public FormRadioButton(Context context) {
        super(context);
    }

    @Override
    public String getFieldDisplayValue() {
        // -1 is treated as no selection; any other checked id is used directly as the prompt-list
        // index.
        if (group.getCheckedRadioButtonId() == -1) {
            return "";
        } else {
            return formViewVO.getPromptList().get(group.getCheckedRadioButtonId()).getValue();
        }
    }

    @Override
    public String getFieldValue() {
        if (group.getCheckedRadioButtonId() == -1) {
            return "";
        } else {
            return formViewVO.getPromptList().get(group.getCheckedRadioButtonId()).getKey();
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        allRadioBtn = new ArrayList<>();
        View view = LayoutInflater.from(context).inflate(R.layout.form_view_radio, null);
        group = view.findViewById(R.id.group);
        desc = view.findViewById(R.id.content_desc);
        isMustInputTip = view.findViewById(R.id.is_must_input_tip);

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        param.setMargins(0, 0, 0, DisplayUtil.dp2px(10));
        LayoutParams layoutParams = param;
        addView(view, layoutParams);

        //获取view绘制完成的事件监听
        group.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the build run only once; later layout passes
                // would otherwise add duplicate rows.
                group.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                radioGroupWidth = group.getWidth();
                buildViewAfterParentDraw();
            }
        });
    }

    @Override
    public void onBuildView(FormViewVO viewVO) {
        desc.setText(viewVO.getColumnDesc());
    }

    @Override
    public void showDefaultValue() {
        // If this is called before the first layout there are no buttons yet, so it returns
        // without doing anything.
        if (allRadioBtn == null || allRadioBtn.size() == 0) return;
        int defaultSelection = getReferenceIndexByKey(formViewVO.getDefaultValue(), formViewVO.getPromptList());
        // The default key's index can address allRadioBtn directly because both lists follow
        // prompt-list order. A key that isn't found clears every button instead.
        if (defaultSelection != -1) {
            allRadioBtn.get(defaultSelection).setTextColor(Color.BLACK);
            allRadioBtn.get(defaultSelection).setChecked(true);
        } else {
            for (RadioButton btn : allRadioBtn) {
                btn.setChecked(false);
            }
        }
    }

    @Override
    public void setViewReadOnly() {
        for (int i = 0; i < allRadioBtn.size(); i++) {
            allRadioBtn.get(i).setEnabled(false);
        }
    }

    @Override
    public void setMustInputStatus() {
        isMustInputTip.setVisibility(View.VISIBLE);
    }

    private void buildViewAfterParentDraw() {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Greedy wrapping, for a group 300 wide and buttons 120, 150 and 100 wide: 120 fits (180
        // left) and 150 fits (30 left). 100 does not fit, so the first two become a row, the width
        // resets to 300, and 100 starts the next row, which the check after the loop flushes.
        _remainingWidth = radioGroupWidth;
        List<RadioButton> rads = new ArrayList<>();
        for (int i = 0; i < formViewVO.getPromptList().size(); i++) {
            RadioButton child = getRadio(formViewVO.getPromptList().get(i));
            int radWidth = measureView(child)[0];//取出宽

            // A button wider than the whole group still lands on a row of its own. The remaining
            // width goes negative, which forces a break before the next button.
            if (radWidth > _remainingWidth) {
                group.addView(getRadioOneLine(rads), param);
                _remainingWidth = radioGroupWidth;
                rads.clear();
            }
            rads.add(child);
            _remainingWidth = _remainingWidth - radWidth;

        }

        if (rads.size() != 0)
            group.addView(getRadioOneLine(rads), param);

        initFormFiled();
    }

    /**
     * 动态生成RadioBtn
     *
     * @param item 数据
     */
    private RadioButton getRadio(FormReferenceVO item) {
        // The Holo Light theme wrapper styles the generated button. Its own check mark is removed,
        // and the radio_group_bg drawable is shown to the left of the text instead.
        RadioButton rad = new RadioButton(new ContextThemeWrapper(getContext(), android.R.style.Theme_Holo_Light));
        rad.setPadding(DisplayUtil.dp2px(12), 0, 0, 0);
        rad.setText(item.getValue());
        rad.setId(mIndex++);
        rad.setButtonDrawable(null);//隐藏原始按钮
        Drawable drawable = getResources().getDrawable(R.drawable.radio_group_bg);//设置drawable
        // setCompoundDrawables uses the drawable's existing bounds, so they must be set here.
        // These 60s are raw pixels, unlike the dp-based paddings.
        drawable.setBounds(0, 0, 60, 60);
        rad.setCompoundDrawables(drawable, null, null, null);
        rad.setCompoundDrawablePadding(DisplayUtil.dp2px(5));
        return rad;
    }

    private View getRadioOneLine(List<RadioButton> rads) {
        LinearLayout line = new LinearLayout(getContext());
        line.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        // Adding each button to allRadioBtn here, row by row, keeps that list in the same order as
        // the prompt list.
        for (RadioButton item : rads) {
            line.addView(item, param);
            allRadioBtn.add(item);
        }
        return line;
    }

}
