/*
 * Dropdown form field backed by the prompt list, with an enterprise mode. When isEnterprise()
 * holds, the spinner is hidden, a text view shows the logged-in user's enterprise name, and the
 * key and display value come from that user rather than the selection. Otherwise the adapter is
 * built from the prompt values in list order, so the spinner's selected position indexes straight
 * into the prompt list. onBuildView must run before the getters and showDefaultValue, because it
 * installs the adapter the selection depends on.
 */
package cn.telvobex.feparks.function.service.form.view;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.FormReferenceVO;
import cn.telvobex.feparks.model.vo.FormViewVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class FormSpinner extends BaseFormView {
    TextView descTv;
    AppCompatSpinner spinner;
    TextView contentTv;
    View isMustInputTip;
    /**
     * Prompt list captured in onBuildView; getReferenceValueList reads it, so it must be assigned
     * first.
     */
    List<FormReferenceVO> referenceVOList;

    public FormSpinner(Context context) {
        super(context);
    }

    @Override
    public String getFieldDisplayValue() {
        // An enterprise field reports the user's enterprise name; with no logged-in user it falls
        // back to the spinner selection, or to the shown text when nothing is selected.
        if (isEnterprise()) {
            UserVO userVO = UserManager.getInstance().getUser();
            if (userVO != null) {
                return userVO.getEnterprise_name();
            }
            // A position below zero means nothing is selected, since the spinner is hidden in
            // enterprise mode. In that case the text shown in its place is returned.
            if (spinner.getSelectedItemPosition() < 0) {
                return contentTv.getText().toString();
            }
        }
        return formViewVO.getPromptList().get(spinner.getSelectedItemPosition()).getValue();
    }

    @Override
    public String getFieldValue() {
        // Enterprise mode reports the enterprise's private id as the key. With no user, it falls
        // through to the selected prompt's key.
        if (isEnterprise()) {
            UserVO userVO = UserManager.getInstance().getUser();
            if (userVO != null) {
                return userVO.getEnterprisePrivateId();
            }
        }
        return formViewVO.getPromptList().get(spinner.getSelectedItemPosition()).getKey();
    }

    @Override
    public void init(Context context) {
        super.init(context);

        View view = LayoutInflater.from(context).inflate(R.layout.form_view_spinner, null);
        spinner = view.findViewById(R.id.spinner);
        descTv = view.findViewById(R.id.content_desc);
        contentTv = view.findViewById(R.id.content);
        isMustInputTip = view.findViewById(R.id.is_must_input_tip);

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        param.setMargins(0, 0, 0, DisplayUtil.dp2px(10));
        LayoutParams layoutParams = param;
        addView(view, layoutParams);
    }

    @Override
    public void onBuildView(FormViewVO viewVO) {
        descTv.setText(viewVO.getColumnDesc());
        referenceVOList = viewVO.getPromptList();
        if (isEnterprise()) {
            contentTv.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.GONE);
            UserVO userVO = UserManager.getInstance().getUser();
            // With no user, or an empty enterprise name, the text view keeps whatever text the
            // layout gave it.
            if (userVO != null && !TextUtils.isEmpty(userVO.getEnterprise_name())) {
                contentTv.setText(userVO.getEnterprise_name());
            }
        } else {
            spinner.setVisibility(View.VISIBLE);
            contentTv.setVisibility(View.GONE);

            // Values are added in prompt-list order, so adapter position n is prompt n.
            MyArrayAdapter adapter = new MyArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, getReferenceValueList());

            spinner.setAdapter(adapter);
        }
    }

    @Override
    public void showDefaultValue() {
        // Selects the default key's position. If the key isn't in the list, the first option is
        // chosen, so a non-empty list always shows a selection.
        int defaultSelection = getReferenceIndexByKey(formViewVO.getDefaultValue(), formViewVO.getPromptList());
        if (defaultSelection != -1) {
            spinner.setSelection(defaultSelection);
        } else {
            if (formViewVO.getPromptList() != null && formViewVO.getPromptList().size() > 0) {
                spinner.setSelection(0);
            }
        }
    }

    @Override
    public void setViewReadOnly() {
        spinner.setEnabled(false);
    }

    @Override
    public void setMustInputStatus() {
        isMustInputTip.setVisibility(VISIBLE);
    }


    private List<String> getReferenceValueList() {
        List<String> values = new ArrayList<>();
        for (FormReferenceVO referenceVO : referenceVOList) {
            values.add(referenceVO.getValue());
        }
        return values;
    }


    /**
     * Restyles only the closed spinner's view; ArrayAdapter builds dropdown rows through
     * getDropDownView, which this class leaves unchanged.
     */
    public static class MyArrayAdapter extends ArrayAdapter<String> {

        public MyArrayAdapter(Context context, int resource, List<String> values) {
            // A text-view resource id of 0 tells ArrayAdapter that the whole row layout is the
            // TextView, which is why getView can cast it.
            super(context, resource, 0, values);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            TextView textView = (TextView) view;
            // setTextSize(float) takes sp, so the selected item shows at 17sp in the primary text
            // colour.
            textView.setTextSize(17.0f);
            textView.setTextColor(getContext().getResources().getColor(R.color.primary_text));
            return textView;
        }
    }
}
