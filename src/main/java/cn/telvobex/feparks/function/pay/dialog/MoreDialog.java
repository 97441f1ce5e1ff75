/*
 * Shows a bottom-anchored menu of four text entries and turns each tap into one call on a
 * PayMoreActionListener supplied by the host. onCreateView inflates the layout and hands it to
 * bindViews, which looks up the entries and attaches the click handlers; onStart then restyles the
 * dialog window. The listener is read at click time, so setMoreDialogListener can be called before
 * or after the dialog is shown, and taps made while it is null do nothing. No tap closes the
 * dialog by itself, including the cancel entry; closing is left to the listener.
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
import android.widget.TextView;

import cn.telvobex.feparks.R;

import java.util.HashMap;

public final class MoreDialog extends DialogFragment {
    private TextView consumeDetailText;        //消费明细
    private TextView yftSetText;               //园付通设置
    private TextView yftExplainText;           //园付通说明
    private TextView yftCancelText;            //取消

    /**
     * Read on every click rather than captured when the handlers are attached, so replacing it
     * takes effect at once; null means taps are ignored.
     */
    private PayMoreActionListener moreDialogListener;
    private HashMap viewCache;

    /**
     * Each lookup may return null if the layout lacks that id; a missing entry simply gets no
     * handler instead of failing.
     */
    public final void bindViews(final View view) {
        this.consumeDetailText = (TextView) view.findViewById(R.id.tv_consume_detail);
        this.yftSetText = (TextView) view.findViewById(R.id.tv_yft_set);
        this.yftExplainText = (TextView) view.findViewById(R.id.tv_yft_explain);
        this.yftCancelText = (TextView) view.findViewById(R.id.tv_yft_cancel);

        TextView textView = consumeDetailText;
        if (textView != null) {
            // The consume detail entry maps to onPayManageClick; the four entries map one to one
            // onto the four listener methods.
            textView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    PayMoreActionListener listener = moreDialogListener;
                    if (listener != null) {
                        listener.onPayManageClick();
                    }
                }
            }));
        }

        textView = yftSetText;
        if (textView != null) {
            textView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    PayMoreActionListener moreDialogListener = MoreDialog.this.moreDialogListener;
                    if (moreDialogListener != null) {
                        moreDialogListener.onPaySettingClick();
                    }
                }
            }));
        }

        textView = yftExplainText;
        if (textView != null) {
            textView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    PayMoreActionListener moreDialogListener = MoreDialog.this.moreDialogListener;
                    if (moreDialogListener != null) {
                        moreDialogListener.onAgreementClick();
                    }
                }
            }));
        }

        textView = yftCancelText;
        if (textView != null) {
            // Only notifies the listener; dismissing the dialog is the listener's job.
            textView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    PayMoreActionListener moreDialogListener = MoreDialog.this.moreDialogListener;
                    if (moreDialogListener != null) {
                        moreDialogListener.onCancelClick();
                    }
                }
            }));
        }

    }

    public final void setMoreDialogListener(PayMoreActionListener moreDialogListener) {
        this.moreDialogListener = moreDialogListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        View viewDialog = inflater.inflate(R.layout.pay_more_item, container, false);
        this.bindViews(viewDialog);
        return viewDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Runs each time the fragment starts, after the dialog and its window exist, so the window
     * settings below are reapplied on every start; getDialog is used without a null check.
     */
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

        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height gives a full-width sheet
        // along the bottom edge, sized to its content; the edited params only reach the window
        // through the setAttributes call below.
        WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;
        if (params != null) {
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

    /**
     * Empties the map if one exists; called from onDestroyView.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }
}
