/*
 * Shows a confirmation dialog for a stay, with room type, date range and day count, and collects a
 * contact name and phone number. show creates the dialog and keeps its views in fields that
 * fillDetails then writes to, so show must be called first. OK checks that both inputs are
 * non-empty, forwards them to the optional listener and closes. Cancel only closes.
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
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.StringUtils;

public class HotelOrderDialog {
    private Activity activity;
    private OnOrderConfirmListener listener;
    private TextView daysView;
    private TextView timeView;
    private TextView roomTypeView;
    private EditText contactEdit;
    private EditText phoneEdit;

    public HotelOrderDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View conView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.res_confirm_hotel_order_dialog, null);
        dialog.setView(conView);
        dialog.show();
        //对话框
        Window window = dialog.getWindow();
        // Views are found on the window after its content is set, so the fields point at what is
        // actually shown.
        window.setContentView(R.layout.res_confirm_hotel_order_dialog);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        Button ok = (Button) window.findViewById(R.id.ok);
        timeView = (TextView) window.findViewById(R.id.order_time);
        daysView = (TextView) window.findViewById(R.id.days);
        roomTypeView = (TextView) window.findViewById(R.id.room_type);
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
                // Contact is validated first; a toast names the first empty field and the dialog
                // stays open.
                if (StringUtils.isEmpty(contactEdit.getText().toString())) {
                    ToastUtils.show("请输入联系人");
                    return;
                }
                if (StringUtils.isEmpty(phoneEdit.getText().toString())) {
                    ToastUtils.show("请输入联系方式");
                    return;
                }
                // If no listener was set, the input is dropped but the dialog still closes.
                if (listener != null) {
                    listener.onConfirm(contactEdit.getText().toString(), phoneEdit.getText().toString());
                }
                dialog.dismiss();
            }
        });
    }


    public void setListener(OnOrderConfirmListener listener) {
        this.listener = listener;
    }

    public void fillDetails(String contact, String phone, String roomType, String startTime, String endTime) {
        contactEdit.setText(contact);
        phoneEdit.setText(phone);
        roomTypeView.setText(roomType);
        // The same two strings are shown as the range and passed to DateUtils.daysBetween, whose
        // result is wrapped as 共N天.
        timeView.setText(startTime + " 到 " + endTime);
        daysView.setText("共" + DateUtils.daysBetween(startTime, endTime) + "天");
    }

    public interface OnOrderConfirmListener {
        void onConfirm(String contact, String phone);
    }
}
