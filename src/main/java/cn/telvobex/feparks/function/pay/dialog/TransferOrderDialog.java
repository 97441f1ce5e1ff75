/*
 * Bottom sheet that confirms a transfer: it shows the amount, a remark line and the account
 * balance, and offers a pay button and a close button. Companion.newInstance stores the amount and
 * remark in the fragment arguments under PARAM and PARAM_1. onCreateView inflates the layout, then
 * initButtons attaches the click handlers and bindViews fills the text from those arguments and
 * from PayUtils. Pay only forwards to the OrderConfirmCallback set by setOrderListener and leaves
 * the dialog open, while close dismisses it. onStart places the window at the bottom at full
 * width.
 */
package cn.telvobex.feparks.function.pay.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.StringUtils;

import java.util.HashMap;

public final class TransferOrderDialog extends DialogFragment {
    private TextView moneyText;         //金额
    private TextView remarkText;        //转账备注
    private TextView yftBalanceText;    //园付通账户余额
    private TextView payText;           //确认付款
    private ImageView closeButton;      //关闭按钮

    /**
     * Read at click time through getOrderListener; while it is null the pay button does nothing.
     */
    private OrderConfirmCallback orderListener;
    private HashMap viewCache;

    /**
     * Missing arguments give a null amount text. The remark is read from PARAM_1: a non-empty
     * remark such as 房租 renders as 转账(房租), and an empty or absent one as plain 转账.
     */
    public final void bindViews(View viewDialog) {
        TextView textView = (TextView) viewDialog.findViewById(R.id.tv_money);
        moneyText = textView;
        if (textView != null) {
            Bundle arguments = this.getArguments();
            textView.setText(arguments != null ? arguments.getString("PARAM") : null);
        }

        textView = (TextView) viewDialog.findViewById(R.id.tv_remark);
        this.remarkText = textView;
        Bundle arguments = this.getArguments();
        String remark = arguments != null ? arguments.getString("PARAM_1") : null;
        StringBuilder builder;
        if (StringUtils.isNotEmpty(remark)) {
            textView = this.remarkText;
            if (textView != null) {
                builder = new StringBuilder();
                builder.append("转账(");
                arguments = this.getArguments();
                builder.append(arguments != null ? arguments.getString("PARAM_1") : null);
                builder.append(')');
                textView.setText(builder.toString());
            }
        } else {
            textView = this.remarkText;
            if (textView != null) {
                textView.setText("转账");
            }
        }

        // The balance comes from PayUtils when the view is bound, not from the arguments; a
        // balance of 12.50 shows as 园付通(余额¥12.50).
        textView = (TextView) viewDialog.findViewById(R.id.yft_balance);
        this.yftBalanceText = textView;
        if (textView != null) {
            builder = new StringBuilder();
            builder.append("园付通(余额¥");
            builder.append(PayUtils.getBalance());
            builder.append(')');
            textView.setText(builder.toString());
        }

    }

    public final void setOrderListener(OrderConfirmCallback orderListener) {
        this.orderListener = orderListener;
    }

    /**
     * The pay view is cast to TextView, so the view with id pay has to be one; a null lookup
     * passes the cast and just skips the handler.
     */
    public final void initButtons(View view) {
        View payView = view.findViewById(R.id.pay);
        payText = (TextView) payView;
        if (payView != null) {
            payView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    OrderConfirmCallback orderListener = TransferOrderDialog.getOrderListener(TransferOrderDialog.this);
                    if (orderListener != null) {
                        orderListener.onConfirm();
                    }
                }
            }));
        }

        View closeView = view.findViewById(R.id.close);
        this.closeButton = (ImageView) closeView;
        if (closeButton != null) {
            // Close dismisses directly, with no callback to the listener.
            closeButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    TransferOrderDialog.this.dismiss();
                }
            }));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initButtons and bindViews set different views, so their order does not change the
        // result.
        View viewDialog = inflater.inflate(R.layout.transter_order_dialog, container, false);
        this.initButtons(viewDialog);
        this.bindViews(viewDialog);
        return viewDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable((Drawable) (new ColorDrawable(Color.parseColor("#00000000"))));
        }

        DisplayMetrics dm = new DisplayMetrics();
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display defaultDisplay = windowManager.getDefaultDisplay();
                if (defaultDisplay != null) {
                    defaultDisplay.getMetrics(dm);
                }
            }
        }

        WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;
        if (params != null) {
            // Same bottom placement as MoreDialog.
            params.gravity = Gravity.BOTTOM;
        }

        if (params != null) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }

        if (params != null) {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        if (window != null) {
            window.setAttributes(params);
        }
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Static accessor the pay click handler uses to read the private field of the given dialog; a
     * null dialog throws NullPointerException.
     */
    public static final OrderConfirmCallback getOrderListener(TransferOrderDialog dialog) {
        return dialog.orderListener;
    }

    public TransferOrderDialog() {

    }

    /**
     * Single shared factory holder; the private constructor makes this the only instance.
     */
    public static final TransferOrderDialog.Companion Companion = new TransferOrderDialog.Companion();

    public static final class Companion {

        /**
         * The keys must match those read in bindViews. Null values are allowed: a null amount
         * shows no text, and a null remark falls back to 转账.
         */
        public final TransferOrderDialog newInstance(String amount, String remark) {
            TransferOrderDialog dialog = new TransferOrderDialog();
            Bundle bundle = new Bundle();
            bundle.putString("PARAM", amount);
            bundle.putString("PARAM_1", remark);
            dialog.setArguments(bundle);
            return dialog;
        }

        private Companion() {
        }


    }
}
