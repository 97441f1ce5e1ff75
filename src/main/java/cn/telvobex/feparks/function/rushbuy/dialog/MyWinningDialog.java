/*
 * Shows an AlertDialog about a won lottery. Its message comes from a MyWinningDetailResponse
 * passed in through setDetail rather than through arguments. The detail is written to the saved
 * state so that a recreated dialog can still show it and pass it on.
 */
package cn.telvobex.feparks.function.rushbuy.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import cn.telvobex.feparks.function.rushbuy.OneYuanGoodsTakeAwardActivity;
import cn.telvobex.feparks.model.protocol.rushbuy.MyWinningDetailResponse;

/** Tells the user on the rush-buy home that a lottery was won, and opens claiming the prize. */
public class MyWinningDialog extends DialogFragment {

    private static final String KEY_DETAIL = "detail";

    private MyWinningDetailResponse detail;

    public static MyWinningDialog newInstance() {
        return new MyWinningDialog();
    }

    public void setDetail(MyWinningDetailResponse detail) {
        this.detail = detail;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Serialized here because a recreated fragment no longer has the value that setDetail gave
        // it.
        outState.putSerializable(KEY_DETAIL, detail);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A detail set directly takes priority; the saved one is used only when the field is empty
        // after recreation.
        if (detail == null && savedInstanceState != null) {
            detail = (MyWinningDetailResponse) savedInstanceState.getSerializable(KEY_DETAIL);
        }
        // With no detail, the message is empty, and the claim button still opens the take-award
        // screen, passing detail as it is. The later button has no handler, so it only closes the
        // dialog.
        return new AlertDialog.Builder(getActivity())
                .setTitle("恭喜您中奖了")
                .setMessage(detail == null ? "" : detail.getTitle())
                .setPositiveButton("去领奖", (dialog, which) ->
                        startActivity(OneYuanGoodsTakeAwardActivity.createIntent(getActivity(), detail)))
                .setNegativeButton("稍后", null)
                .create();
    }
}
