package cn.telvobex.support.view;

/**
 * The activity detail's reply sheet: the same sheet as ReplyDialogFragment.
 */
public class ReplyDialog extends ReplyDialogFragment {

    @Override
    public ReplyDialog setOnReplyListener(OnReplyListener listener) {
        super.setOnReplyListener(listener);
        return this;
    }
}
