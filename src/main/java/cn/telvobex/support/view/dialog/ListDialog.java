/*
 * Shows a titled list of strings in a themed AlertDialog and reports the tapped index and string
 * to an optional OnChooseListener. The listener is read when an item is tapped, so it can be set
 * or replaced after show2.
 */
package cn.telvobex.support.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.StringUtils;

import java.util.List;

public class ListDialog {
    private Activity activity;
    private OnChooseListener listener;

    public ListDialog(Activity activity) {
        this.activity = activity;
    }

    public void setListener(OnChooseListener listener) {
        this.listener = listener;
    }


    /**
     * The items list is kept for the click callback, so it must still hold the same entries when
     * an item is tapped.
     */
    public void show2(String title, final List<String> items) {
        new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.AlertDialogCustom))
                .setTitle(title)
                .setItems(StringUtils.toArray(items), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's index, so items.get(which) returns that row's
                        // text.
                        if (listener != null)
                            listener.onChoose(which, items.get(which));
                    }
                })
                .create()
                .show();
    }

    public interface OnChooseListener {
        void onChoose(int position, String item);
    }
}
