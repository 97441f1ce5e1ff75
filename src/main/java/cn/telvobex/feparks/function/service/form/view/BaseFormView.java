/*
 * Base for one form field view, built from a FormViewVO. setViewContent stores the model, lets the
 * subclass build its widgets in onBuildView and then runs initFormFiled, which applies the default
 * value, the read-only state and the required marker in that order, each only when its flag in the
 * model is the string "true". Subclasses supply the field's value, its display text and the three
 * state hooks, while validateField checks required fields against getFieldValue and shows a toast
 * naming the field when the check fails. Every flag check returns false while no model has been
 * set.
 */
package cn.telvobex.feparks.function.service.form.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.FormReferenceVO;
import cn.telvobex.feparks.model.vo.FormViewVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;

import java.util.List;

public abstract class BaseFormView extends LinearLayout {
    public static final int LABEL_EMS = 6;
    protected FormViewVO formViewVO;
    protected int marginLeft = DisplayUtil.dip2px(10);
    protected int marginRight = DisplayUtil.dip2px(10);
    protected int marginTop = DisplayUtil.dip2px(10);
    protected int marginBottom = DisplayUtil.dip2px(10);

    protected FormViewContainer.ShowNewActivityDelegate showNewActivityDelegate;

    /**
     * Passing null attributes routes both constructors through the same init call.
     */
    public BaseFormView(Context context) {
        this(context,null);
    }

    /**
     * init runs from this constructor, so a subclass override runs before that subclass's own
     * field initializers; fields it assigns there must not carry initializers or they would be
     * overwritten.
     */
    public BaseFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    /**
     * By default the display text is the string form of the value; subclasses override it when the
     * stored value and the shown text differ.
     */
    protected String getFieldDisplayValue(){
        return getFieldValue().toString();
    }

    protected String getFieldName(){
        return this.formViewVO.getColumnName();
    }

    public abstract Object getFieldValue();

    /**
     * Linear search for the first reference whose key equals the given key. It returns -1 for a
     * null list, an empty key or no match, so a key matching entries 1 and 3 gives 1.
     */
    public int getReferenceIndexByKey(String key, List<FormReferenceVO> referenceList) {
        if (referenceList != null) {
            for (int i = 0; i < referenceList.size(); i++) {
                if (StringUtils.isNotEmpty(key) && key.equals(referenceList.get(i).getKey())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Order matters: the default value is set before read-only locks the widgets, and the required
     * marker comes last. Subclasses whose widgets appear later can call this again.
     */
    public void initFormFiled() {
        if (isShowDefaultValue()) {
            showDefaultValue();
        }
        if (isReadOnly()) {
            setViewReadOnly();
        }
        if (isMustInput()) {
            setMustInputStatus();
        }
    }

    public boolean isEnterprise() {
        // True only when the prompt text contains the given phrase; a null model or an empty
        // prompt gives false.
        if (this.formViewVO != null && !TextUtils.isEmpty(formViewVO.getPROMPT()) && formViewVO.getPROMPT().contains("企业名称")) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isMustInput() {
        // The flag must be exactly the string "true"; any other text, null or a missing model
        // counts as false.
        if (this.formViewVO != null && "true".equals(formViewVO.getIsmust())) {
            return true;
        }
        return false;
    }

    public boolean isReadOnly() {
        if (this.formViewVO != null && "true".equals(formViewVO.getIsReadOnly())) {
            return true;
        }
        return false;
    }

    public boolean isShowDefaultValue() {
        if (this.formViewVO != null && "true".equals(formViewVO.getShowDefault())) {
            return true;
        }
        return false;
    }

    /**
     * Measures with UNSPECIFIED specs to get the view's natural size before it is laid out,
     * returned as {width, height}.
     */
    public int[] measureView(View view) {
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int[] size = new int[]{
                view.getMeasuredWidth(), view.getMeasuredHeight()
        };
        return size;
    }

    public abstract void onBuildView(FormViewVO formViewModel);

    protected void onNewActivityReturn(Intent data) {
    }

    public abstract void setMustInputStatus();

    public void setShowNewActivityDelegate(FormViewContainer.ShowNewActivityDelegate delegate) {
        this.showNewActivityDelegate = delegate;
    }

    /**
     * The model must be stored first, because onBuildView and the flag checks in initFormFiled
     * both read it.
     */
    public void setViewContent(FormViewVO formViewModel) {
        this.formViewVO = formViewModel;
        onBuildView(formViewModel);
        initFormFiled();
    }

    public abstract void setViewReadOnly();

    protected void setupTextViewStyle(TextView textView) {
        textView.setTextSize(18);
        textView.setTextColor(getResources().getColor(R.color.primary_text));
        textView.setHintTextColor(getResources().getColor(R.color.secondary_text));
    }

    protected void setupTextViewStyleSecondary(TextView textView) {
        textView.setTextSize(18);
        textView.setTextColor(getResources().getColor(R.color.secondary_text));
    }

    public abstract void showDefaultValue();

    /**
     * String values fail when empty or only whitespace; other values fail only when null, and
     * fields that are not required always pass.
     */
    public boolean validateField() {
        if ((getFieldValue() instanceof String) && isMustInput()) {
            if (StringUtils.isEmpty(getFieldValue().toString()) || StringUtils.isEmpty(getFieldValue().toString().trim())) {
                ToastUtils.showToast(formViewVO.getColumnDesc() + "不能为空");
                return false;
            } else {
                return true;
            }
        } else if (isMustInput() && getFieldValue() == null) {
            ToastUtils.showToast(formViewVO.getColumnDesc() + "不能为空");
            return false;
        } else {
            return true;
        }
    }
}
