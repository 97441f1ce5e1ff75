/*
 * Shows a confirmation dialog with a booking's place and time and collects a contact name and
 * phone number. show builds the dialog and stores its views in fields that fillDetails writes
 * into, so show must run before fillDetails. Tapping OK requires both inputs to be non-empty, then
 * passes them to the listener, if one is set, and dismisses. Cancel just dismisses.
 */
package cn.telvobex.feparks.function.resource.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.utils.StringUtils;

public class ConfirmOrderDialog {
    private Activity activity;
    private OnConfirmListener listener;
    private TextView timeView;
    private TextView placeView;
    private EditText contactEdit;
    private EditText phoneEdit;

    public ConfirmOrderDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View conView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.res_confirm_order_dialog, null);
        dialog.setView(conView);
        dialog.show();
        //对话框
        Window window = dialog.getWindow();
        // The views below are looked up on the window after this call, so the fields refer to the
        // layout the window actually displays.
        window.setContentView(R.layout.res_confirm_order_dialog);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        Button ok = (Button) window.findViewById(R.id.ok);
        timeView = (TextView) window.findViewById(R.id.order_time);
        placeView = (TextView) window.findViewById(R.id.order_place);
        contactEdit = (EditText) window.findViewById(R.id.order_contact);
        phoneEdit = (EditText) window.findViewById(R.id.order_phone);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Contact is checked before phone, so only the first missing field is reported,
                // and the dialog stays open until both are filled.
                if (StringUtils.isEmpty(contactEdit.getText().toString())) {
                    ToastUtils.show("请输入联系人");
                    return;
                }
                if (StringUtils.isEmpty(phoneEdit.getText().toString())) {
                    ToastUtils.show("请输入联系方式");
                    return;
                }
                // With no listener set, a valid OK still closes the dialog without passing the
                // input on.
                if (listener != null) {
                    listener.onConfirm(contactEdit.getText().toString(), phoneEdit.getText().toString());
                }
                dialog.dismiss();
            }
        });
    }


    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void fillDetails(String contact, String phone, String place, String time, String endTime) {
        contactEdit.setText(contact);
        phoneEdit.setText(phone);
        placeView.setText(place);
        // String.split drops trailing empty parts. So "a,b" yields two parts and puts the end time
        // on its own line, while "a" or "a," yields one part and is joined with two spaces.
        String[] split = endTime.split(",");
        if (split.length > 1) {
            timeView.setText(time + "\n" + endTime);
        } else {
            timeView.setText(time + "  " + endTime);
        }
    }

    public interface OnConfirmListener {
        void onConfirm(String contact, String phone);
    }
}
