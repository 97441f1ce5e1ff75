/*
 * Shows the amount passed to newInstance above three pay-type buttons. A pay button pops the
 * fragment back stack and then reports its type, while cancel only pops the stack.
 */
package cn.telvobex.feparks.function.bus.dialog;

import android.os.Bundle;
import android.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feparks.R;

/**
 * Pay-type choice for a bus ticket order, laid over the order screen with the amount to pay:
 * 1 Alipay, 2 WeChat, 3 pay card. Back or a choice takes it away.
 */
public class PayTypeDialog extends DialogFragment {

    public interface OnPayTypeSelectedListener {
        void onPayTypeSelected(int payType);
    }

    private OnPayTypeSelectedListener listener;

    /**
     * The message is stored in the arguments under PARAM, so it survives the fragment being
     * recreated. It is shown as the amount text.
     */
    public static PayTypeDialog newInstance(String msg) {
        PayTypeDialog dialog = new PayTypeDialog();
        Bundle args = new Bundle();
        args.putString("PARAM", msg);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnPayTypeSelectedListener(OnPayTypeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bus_pay_type_dialog, container, false);
        ((TextView) view.findViewById(R.id.amount_text)).setText(getArguments() == null ? null : getArguments().getString("PARAM"));
        // The order of this array sets the code: indexes 0, 1 and 2 become pay types 1, 2 and 3.
        int[] ids = {R.id.pay_type_ali, R.id.pay_type_we_chat, R.id.pay_type_card};
        for (int i = 0; i < ids.length; i++) {
            // Copied into a final per loop pass so each listener keeps its own type. The loop
            // variable i is not effectively final, so the lambda could not capture it.
            final int payType = i + 1;
            view.findViewById(ids[i]).setOnClickListener(v -> {
                // getFragmentManager is null once the dialog is detached. The pop is then skipped,
                // but the listener is still told.
                if (getFragmentManager() != null) getFragmentManager().popBackStack();
                if (listener != null) listener.onPayTypeSelected(payType);
            });
        }
        view.findViewById(R.id.cancel_button).setOnClickListener(v -> {
            if (getFragmentManager() != null) getFragmentManager().popBackStack();
        });
        return view;
    }
}
