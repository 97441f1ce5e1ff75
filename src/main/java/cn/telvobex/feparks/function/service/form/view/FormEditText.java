/*
 * A form field made of a label and a single text input, placed one under the other on a white
 * background. The base view drives it: onBuildView sets the label from the field's description,
 * setMustInputStatus marks it required, setViewReadOnly disables typing, showDefaultValue prefills
 * the input, and getFieldValue returns what was typed.
 */
package cn.telvobex.feparks.function.service.form.view;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.FormViewVO;

/** A text field of a form: its name and what the user types. */
public class FormEditText extends BaseFormView {

    TextView desc;
    EditText input;

    public FormEditText(Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The padding comes from the margin values of the base view.
        setPadding(marginLeft, marginTop, marginRight, marginBottom);
        setBackgroundColor(getResources().getColor(R.color.white));
        desc = new TextView(context);
        input = new EditText(context);
        input.setHint(R.string.form_input);
        setupTextViewStyle(input);
        addView(desc, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public String getFieldValue() {
        // Returns the text as typed, untrimmed, and an empty string when nothing was entered.
        return input.getText().toString();
    }

    @Override
    public void onBuildView(FormViewVO vo) {
        desc.setText(vo.getColumnDesc());
    }

    @Override
    public void setMustInputStatus() {
        // Appends to the label, so the mark shows only if this runs after onBuildView, whose
        // setText would replace it.
        desc.append(" *");
    }

    @Override
    public void setViewReadOnly() {
        input.setEnabled(false);
    }

    @Override
    public void showDefaultValue() {
        // formViewVO is the field held by the base view. Its default value goes into the input,
        // where the user can still change it unless the field is read-only.
        input.setText(formViewVO.getDefaultValue());
    }
}
