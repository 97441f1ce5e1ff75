/*
 * Offers the actions on one comment as a list dialog. onCreateDialog builds parallel label and
 * action lists, so the tapped row index picks the callback. Set data, replyMode and the listener
 * before the dialog is created. A cancel is passed on as onDismiss.
 */
package cn.telvobex.feparks.function.topicv4;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import cn.telvobex.feparks.model.vo.square.CommentAndReplyVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The actions on one comment or reply of a topic: reply (in reply mode), copy and delete. Each
 * choice, and a cancel, is handed to the listener, which also dismisses the dialog.
 */
public class CommentDialogFragment extends DialogFragment {

    public interface CommentDialogListener {
        void onReply(CommentAndReplyVO vo);

        void onCommentLongPress(CommentAndReplyVO vo);

        void onCommentDelete(CommentAndReplyVO vo);

        void onDismiss();
    }

    private CommentAndReplyVO data;
    private boolean replyMode;
    private CommentDialogListener listener;

    public static CommentDialogFragment newInstance() {
        return new CommentDialogFragment();
    }

    public void setData(CommentAndReplyVO data) {
        this.data = data;
    }

    public void setReplyMode(boolean replyMode) {
        this.replyMode = replyMode;
    }

    public void setListener(CommentDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<String> labels = new ArrayList<>();
        List<Runnable> actions = new ArrayList<>();
        // The reply row exists only in reply mode and shifts the rest. With it, 0 is reply, 1 copy
        // and 2 delete; without it, 0 is copy and 1 delete.
        if (replyMode) {
            labels.add("回复");
            actions.add(() -> listener.onReply(data));
        }
        labels.add("复制");
        actions.add(() -> listener.onCommentLongPress(data));
        labels.add("删除");
        actions.add(() -> listener.onCommentDelete(data));
        return new AlertDialog.Builder(getActivity())
                .setItems(labels.toArray(new String[0]), (dialog, which) -> {
                    // The listener is checked at tap time. Without one, a tap runs no action.
                    if (listener != null) {
                        actions.get(which).run();
                    }
                }).create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
