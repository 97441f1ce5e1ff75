package cn.telvobex.feparks.function.setting.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Sex picker of the profile screens: shows 男/女 with the current one checked and hands the chosen
 * label to the listener. The stored sex is "1" for 男, anything else is 女.
 */
public class SexDialogFragment extends DialogFragment {

    public interface SexSelectListener {
        void onCallback(String sex);
    }

    private static final String[] SEXES = {"男", "女"};
    private String sex;
    private SexSelectListener listener;

    public SexDialogFragment setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public SexDialogFragment setListener(SexSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public SexDialogFragment setOnSexSelectedListener(SexSelectListener listener) {
        return setListener(listener);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int checked = "1".equals(sex) ? 0 : ("0".equals(sex) ? 1 : -1);
        return new AlertDialog.Builder(getActivity()).setTitle("性别")
                .setSingleChoiceItems(SEXES, checked, (dialog, which) -> {
                    if (listener != null) {
                        listener.onCallback(SEXES[which]);
                    }
                    dismissAllowingStateLoss();
                }).create();
    }
}
