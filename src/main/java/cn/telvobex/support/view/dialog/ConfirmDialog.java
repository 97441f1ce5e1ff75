/*
 * A dialog with a title, a message and up to two buttons, configured through its Builder. The
 * Builder only stores values; create() inflates the layout, fills in the texts, sizes and colours
 * that were set, and wires the buttons. The title and the negative button become visible only when
 * their text is non-empty. The positive button is always given a click handler. Each button
 * dismisses the dialog before calling its listener.
 */
package cn.telvobex.support.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Unset fields keep their defaults: null texts and listeners, cancelable false, and 0 for
     * sizes and colours.
     */
    public static class Builder {

        private String title;
        private String content;
        private String positiveText;
        private String negativeText;
        private boolean cancelable;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;
        private int titleColor;
        private int contentColor;
        private float titleSize;
        private float contentSize;

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitleSize(float titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setContentColor(int contentColor) {
            this.contentColor = contentColor;
            return this;

        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Builds a new dialog on every call, using the values stored at that moment.
         */
        public ConfirmDialog create() {
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ConfirmDialog dialog = new ConfirmDialog(context, R.style.my_custom_dialog);
            View layout = inflater.inflate(R.layout.layout_custom_comfirm_dialog, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            TextView titleTextView = (TextView) layout.findViewById(R.id.tv_custom_dialog_title);
            TextView contentTextView = (TextView) layout.findViewById(R.id.tv_custom_dialog_content);
            TextView negativeButton = (TextView) layout.findViewById(R.id.tv_custom_dialog_native);
            TextView positiveButton = (TextView) layout.findViewById(R.id.tv_custom_dialog_positive);
            View longerLineView = layout.findViewById(R.id.view_long_line_custom_dialog);
            View shortLineView = layout.findViewById(R.id.view_short_line_custom_dialog);
            // With no title, the title view keeps whatever visibility the layout gives it.
            if (!TextUtils.isEmpty(title) && titleTextView != null) {
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(title);
            }
            // Size and color fields default to 0, which means "not set". Only positive values
            // override the layout, except that any nonzero content color does. Sizes are in sp.
            if (titleSize > 0)
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
            if (titleColor > 0)
                titleTextView.setTextColor(titleColor);

            if (!TextUtils.isEmpty(content) && contentTextView != null) {
                contentTextView.setText(content);
            }
            if (contentSize > 0)
                contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
            if (contentColor != 0)
                contentTextView.setTextColor(contentColor);
            // The negative button, its click handler and the short divider are set up only when
            // negativeText is non-empty.
            if (!TextUtils.isEmpty(negativeText) && negativeButton != null) {
                negativeButton.setVisibility(View.VISIBLE);
                negativeButton.setText(negativeText);
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismissal comes first, so the listener sees a closed dialog and
                        // BUTTON_NEGATIVE as the button id.
                        dialog.dismiss();
                        if (negativeListener != null) {
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    }
                });
                if (shortLineView != null)
                    shortLineView.setVisibility(View.VISIBLE);
            }
            // The positive button always closes the dialog, even with no listener. Without text it
            // keeps the label from the layout.
            if (positiveButton != null) {
                if (!TextUtils.isEmpty(positiveText))
                    positiveButton.setText(positiveText);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (positiveListener != null) {
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    }
                });
            }
            dialog.setContentView(layout);
            // One flag governs both the back key and touches outside. With the default false, only
            // the buttons close the dialog.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }

        public Builder setContentSize(float contentSize) {
            this.contentSize = contentSize;
            return this;

        }

        public Builder setContent(String content) {
            this.content = content;
            return this;

        }

        public Builder setNegativeButton(String negativeText, OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }
    }
}
