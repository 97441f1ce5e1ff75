package cn.telvobex.feparks.function.service.form.view;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import cn.telvobex.feparks.model.vo.FormViewVO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A form's fields, one form view each by the field's type (text, checkbox, radio, select, date,
 * file, attachment), under each other; it checks them, reads their values, and hands a chosen
 * file back to the file field that asked for it.
 */
public class FormViewContainer extends LinearLayout {

    /** Starts a screen for a field (the file chooser) so that its result comes back to the form. */
    public interface ShowNewActivityDelegate {
        void startActivityForResult(Intent intent, int requestCode);
    }

    private final List<BaseFormView> fields = new ArrayList<>();

    public FormViewContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setFields(List<FormViewVO> fieldList, ShowNewActivityDelegate delegate) {
        removeAllViews();
        fields.clear();
        for (FormViewVO vo : fieldList) {
            BaseFormView view = create(vo.getType());
            view.setShowNewActivityDelegate(delegate);
            view.setViewContent(vo);
            fields.add(view);
            addView(view);
        }
    }

    private BaseFormView create(String type) {
        if ("checkbox".equals(type)) return new FormCheckBox(getContext());
        if ("radio".equals(type)) return new FormRadioButton(getContext());
        if ("select".equals(type)) return new FormSpinner(getContext());
        if ("date".equals(type)) return new FormDateTime(getContext());
        if ("file".equals(type)) return new FormFileChooser(getContext());
        if ("attachment".equals(type)) return new FormFileViewer(getContext());
        return new FormEditText(getContext());
    }

    /** Checks the fields in order and stops at the first that fails (it says why). */
    public boolean validate() {
        for (BaseFormView field : fields) {
            if (!field.validateField()) return false;
        }
        return true;
    }

    /** Each field's value by its column name; a file field's value is the JSON list of its files. */
    public Map<String, String> getValues() {
        Map<String, String> values = new LinkedHashMap<>();
        for (BaseFormView field : fields) {
            values.put(field.getFieldName(), String.valueOf(field.getFieldValue()));
        }
        return values;
    }

    /** The file fields that hold files, by column name: these are uploaded before the form is saved. */
    public Map<String, String> getFilesToUpload() {
        Map<String, String> files = new LinkedHashMap<>();
        for (BaseFormView field : fields) {
            if (field instanceof FormFileChooser && !"".equals(field.getFieldValue())) {
                files.put(field.getFieldName(), (String) field.getFieldValue());
            }
        }
        return files;
    }

    /** Hands a chosen file to the file field that opened the chooser. */
    public void onActivityResult(int requestCode, Intent data) {
        for (BaseFormView field : fields) {
            if (field instanceof FormFileChooser && ((FormFileChooser) field).isOnChoose()) {
                ((FormFileChooser) field).setOnChoose(false);
                if (requestCode == FormFileChooser.FILE_REQUEST_CODE && data != null) {
                    field.onNewActivityReturn(data);
                }
            }
        }
    }
}
