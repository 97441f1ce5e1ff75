/*
 * Covers two pay input rules. The transfer order dialog, built by its companion factory from an
 * amount and a remark, shows both and calls its order listener when pay is tapped.
 * AmountInputFilter limits an amount to one decimal point and two decimal places.
 */
package cn.telvobex.feparks.function.pay;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.pay.dialog.TransferOrderDialog;

import java.util.ArrayList;
import java.util.List;

import cn.telvobex.support.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** pay.transfer's order sheet and the amount rule of the pay and transfer inputs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PayInputRulesTest {

    @Before
    public void initApp() {
        Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
    }

    @Test
    public void transferSheetShowsAmountAndRemarkAndConfirmsOnPay() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> confirmed = new ArrayList<>();
        TransferOrderDialog dialog = TransferOrderDialog.Companion.newInstance("12.50", "房租");
        dialog.setOrderListener(() -> confirmed.add("pay"));
        dialog.show(activity.getSupportFragmentManager(), "order");
        // Runs the pending fragment transaction so the dialog's view exists before getView is
        // read.
        ShadowLooper.idleMainLooper();

        View view = dialog.getView();
        assertEquals("12.50", ((TextView) view.findViewById(R.id.tv_money)).getText().toString());
        // The remark is shown inside the transfer label, not on its own.
        assertEquals("转账(房租)", ((TextView) view.findViewById(R.id.tv_remark)).getText().toString());
        view.findViewById(R.id.pay).performClick();
        // The list reads "[pay]" only if the listener ran exactly once.
        assertEquals("[pay]", confirmed.toString());
    }

    @Test
    public void amountTakesAtMostOnePointAndTwoDecimals() {
        EditText input = new EditText(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        input.setFilters(new InputFilter[] {new AmountInputFilter()});
        // Trace: "1" and "2" give "12", "." gives "12.", "5" and "0" give "12.50"; the third
        // decimal "9", the second "." and the letter "a" are each rejected.
        for (String typed : new String[] {"1", "2", ".", "5", "0", "9", ".", "a"}) {
            input.append(typed);
        }
        assertEquals("12.50", input.getText().toString());
        input.setText("");
        // A leading point with no integer digits is accepted, giving ".5".
        input.append(".");
        input.append("5");
        assertEquals(".5", input.getText().toString());
    }
}
