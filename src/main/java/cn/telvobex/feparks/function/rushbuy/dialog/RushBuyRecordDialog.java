/*
 * Wraps the purchase-records list fragment in a DialogFragment, using a frame built in code as the
 * container. newInstance stores the goods id under "PARAM" in the arguments, but the list fragment
 * is created without it. When the dialog is dismissed, the optional DialogListener is told after
 * the base class has handled the dismissal.
 */
package cn.telvobex.feparks.function.rushbuy.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.telvobex.feparks.function.rushbuy.OneYuanGoodsRecordListFragmentNew;

/**
 * The purchase records of a lottery goods in a dialog (the records list reads the goods from the
 * hosting screen's event); tells its listener when it closes.
 */
public class RushBuyRecordDialog extends DialogFragment {

    public interface DialogListener {
        void onDialogClosed();
    }

    private DialogListener listener;

    public static RushBuyRecordDialog newInstance(String goodsId) {
        RushBuyRecordDialog dialog = new RushBuyRecordDialog();
        Bundle args = new Bundle();
        args.putString("PARAM", goodsId);
        dialog.setArguments(args);
        return dialog;
    }

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(getContext());
        // The frame gets a generated id because the child transaction needs a container id to add
        // into.
        content.setId(View.generateViewId());
        // Gives the dialog a 600 px minimum height, even before the list has rows.
        content.setMinimumHeight(600);
        // Adds the list only on first creation, so recreation does not stack a second list on a
        // restored one.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(content.getId(), new OneYuanGoodsRecordListFragmentNew())
                    .commit();
        }
        return content;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDialogClosed();
        }
    }
}
