/*
 * Steps through the HTML texts passed to newInstance in a single content view, with index counting
 * the text on screen. Agree moves to the next text, or after the last one dismisses the dialog and
 * calls onAgree. Disagree dismisses and calls onDisagree at any step.
 */
package cn.telvobex.feparks.function.bus.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.telvobex.feparks.R;

/**
 * The bus ride protocol and notice the rider has not yet agreed to, one after another; agreeing to the
 * last tells the listener, disagreeing at any one too.
 */
public class ProtocolDialog extends DialogFragment {

    public interface OnProtocolListener {
        void onDisagree();

        void onAgree();
    }

    private OnProtocolListener listener;
    /**
     * Position of the text on screen. It starts at 0, and only agree advances it.
     */
    private int index;

    public static ProtocolDialog newInstance(List<String> items) {
        ProtocolDialog dialog = new ProtocolDialog();
        Bundle args = new Bundle();
        args.putStringArrayList("PARAM", new ArrayList<>(items));
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(OnProtocolListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not cancelable, so back or a tap outside can't close the dialog without an answer.
        setCancelable(false);
        // Relies on the arguments set by newInstance. The list needs at least one entry, because
        // the first entry is shown at once.
        List<String> items = getArguments().getStringArrayList("PARAM");
        View view = inflater.inflate(R.layout.bus_protocol_dialog, container, false);
        TextView content = view.findViewById(R.id.content_text);
        content.setText(Html.fromHtml(items.get(0)));
        view.findViewById(R.id.disagree_button).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onDisagree();
        });
        view.findViewById(R.id.agree_button).setOnClickListener(v -> {
            // Pre-increment. With two texts, the first agree makes index 1 and shows the second
            // text; the next agree makes index 2, which equals the size, so control falls through
            // to onAgree.
            if (++index < items.size()) {
                content.setText(Html.fromHtml(items.get(index)));
                return;
            }
            dismiss();
            if (listener != null) listener.onAgree();
        });
        return view;
    }
}
