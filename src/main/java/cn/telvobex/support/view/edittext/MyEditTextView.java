/*
 * Extends the support-library edit text so that, once limitTextLength has been called, any edit
 * that makes the text longer than a maximum is cut back to that maximum and a ConfirmDialog is
 * shown. The dialog's title, message, button labels and button listeners are read from fields only
 * at the moment the limit is exceeded. The setters can therefore be called before or after
 * limitTextLength, and each change takes effect on the next overflow.
 */
package cn.telvobex.support.view.edittext;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import cn.telvobex.support.view.dialog.ConfirmDialog;

/**
 * 限制内容长度输入框
 * 输入超出了指定长度，会弹窗提示（输入中）
 */

public class MyEditTextView extends AppCompatEditText {
    /**
     * Dialog settings stay null until their setters are called, and they are passed to the builder
     * exactly as stored.
     */
    private String title;
    private String tipMessage;

    /**
     * Label for the dialog's negative button; setNativeButton and getNativeButton use the same
     * name.
     */
    private String nativeButton;
    private String positiveButton;
    private DialogInterface.OnClickListener negativeButtonClickListener;
    private DialogInterface.OnClickListener positiveButtonClickListener;

    public MyEditTextView(Context context) {
        super(context);
    }

    public MyEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The activity is needed to build the dialog. Each call adds another watcher, so calling this
     * twice leaves two independent limits active on the same field.
     */
    public void limitTextLength(final Activity activity, final int maxLength) {
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int max = maxLength;
                // Only a length strictly greater than the maximum triggers the cut. For example,
                // with maxLength 10, a paste that makes the text 12 characters long keeps the
                // first 10, while exactly 10 characters pass unchanged.
                if (editable.length() > max) {
                    // setText fires afterTextChanged again, but the new length equals max, so this
                    // branch does not run a second time and only one dialog appears.
                    MyEditTextView.this.setText(editable.subSequence(0, max));
                    new ConfirmDialog.Builder(activity)
                            .setTitle(title)
                            .setContent(tipMessage)
                            .setNegativeButton(nativeButton, negativeButtonClickListener)
                            .setPositiveButton(positiveButton, positiveButtonClickListener)
                            .create()
                            .show();
                }
            }
        });
    }

    /**
     * Returns the text stored by setTipMessage.
     */
    public String getMessage() {
        return tipMessage;
    }

    public String getNativeButton() {
        return nativeButton;
    }

    public String getPositiveButton() {
        return positiveButton;
    }

    public String getTitle() {
        return title;
    }

    public void setNativeButton(String nativeButton) {
        this.nativeButton = nativeButton;
    }

    public void setNegativeButtonClickListener(DialogInterface.OnClickListener negativeButtonClickListener) {
        this.negativeButtonClickListener = negativeButtonClickListener;
    }

    public void setPositiveButton(String positiveButton) {
        this.positiveButton = positiveButton;
    }

    public void setPositiveButtonClickListener(DialogInterface.OnClickListener positiveButtonClickListener) {
        this.positiveButtonClickListener = positiveButtonClickListener;
    }

    public void setTipMessage(String tipMessage) {
        this.tipMessage = tipMessage;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
