/*
 * Builds a bottom sheet entirely in code: a dimmed full-size layer that closes the fragment when
 * tapped, holding a white panel with a CountLayout, a total line and three payment buttons. The
 * arguments stored by newInstance supply the count range and the price. A payment button passes
 * its pay type and the current count to the listener, then pops the fragment off the back stack.
 */
package cn.telvobex.feparks.function.rushbuy.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.function.pointmall.view.CountLayout;
import cn.telvobex.support.utils.StringUtils;

/**
 * The sheet over a lottery goods page where the user picks how many shares to buy (at most the
 * shares left and the user's limit) and the way to pay; it hands both to its listener and closes.
 */
public class BuyNumberDialog extends Fragment implements CountLayout.CountListener {

    public interface OnPlaceOrderListener {
        void placeOrder(int payType, int num);
    }

    private OnPlaceOrderListener listener;
    private TextView totalText;

    public static BuyNumberDialog newInstance(int unitPrice, int needCount, int limitNum) {
        BuyNumberDialog dialog = new BuyNumberDialog();
        Bundle args = new Bundle();
        args.putInt("unitPrice", unitPrice);
        args.putInt("needCount", needCount);
        args.putInt("limitNum", limitNum);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnPlaceOrderListener(OnPlaceOrderListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout sheet = new LinearLayout(getContext());
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setGravity(Gravity.BOTTOM);
        sheet.setBackgroundColor(Color.argb(128, 0, 0, 0));
        sheet.setOnClickListener(v -> close());
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setPadding(32, 32, 32, 32);
        // A clickable panel consumes its own taps, so a tap inside it never reaches the layer's
        // close handler.
        panel.setClickable(true);
        CountLayout countLayout = new CountLayout(getContext());
        // The first argument is the smaller of needCount and limitNum; for example, 5 and 3 give
        // 3.
        countLayout.setRange(Math.min(getArguments().getInt("needCount"), getArguments().getInt("limitNum")), 1);
        countLayout.setCountListener(this);
        totalText = new TextView(getContext());
        panel.addView(countLayout);
        panel.addView(totalText);
        // Fills the total line for the starting count; totalText must already exist, which is why
        // it is created just above.
        onResultCount(countLayout.getCount(), false);
        String[] payNames = {"支付宝支付", "微信支付", "一卡通支付"};
        for (int i = 0; i < payNames.length; i++) {
            // Pay types follow button order starting at 1, so the first button sends 1 and the
            // third sends 3.
            final int payType = i + 1;
            Button button = new Button(getContext());
            button.setText(payNames[i]);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.placeOrder(payType, countLayout.getCount());
                }
                // Closes whether or not a listener is set; the listener runs first, while the
                // fragment is still attached.
                close();
            });
            panel.addView(button);
        }
        sheet.addView(panel);
        return sheet;
    }

    @Override
    public void onResultCount(int count, boolean isAddOrReduce) {
        // Count times unit price goes to formatCentsToMoney; for example, 3 shares at 100 pass
        // 300.
        totalText.setText("共" + count + "份，合计¥" + StringUtils.formatCentsToMoney(count * getArguments().getInt("unitPrice")));
    }

    private void close() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }
}
