/*
 * Shows up to seven days of sign-in rewards by filling the coin views that are already in the
 * inflated layout. setSignData walks the map's dates in the map's iteration order and gives each
 * date to the child at the same index. It derives each coin's style from signTypeOf and sets its
 * count from the map value.
 */
package cn.telvobex.feparks.function.pointmall.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.IntegralCoinRadioGroupBinding;
import cn.telvobex.support.utils.DateUtils;

import java.util.Map;

public class IntegralCoinRadioGroup extends LinearLayout {

    /**
     * Maps a date to the style codes of IntegralCoinView.setCoinSignType. compareDate result 0
     * (today) gives 0 if already checked in and 1 if not. A negative result gives 2 when points
     * are 0 or less and 0 otherwise. A positive result always gives 1.
     */
    private int signTypeOf(boolean isCheckedIn, String date, int points) {
        int type = DateUtils.compareDate(DateUtils.getToday(), date);
        if (type == 0) {
            //今天
            return isCheckedIn ? 0 : 1;
        } else if (type < 0) {
            return points <= 0 ? 2 : 0;
        } else {
            return 1;
        }
    }

    private IntegralCoinRadioGroupBinding binding;

    public IntegralCoinRadioGroup(Context context) {
        this(context, null);
    }

    public IntegralCoinRadioGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntegralCoinRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and then added with its own params, so the root fills
        // the width and wraps its height.
        binding = DataBindingUtil.inflate(inflater, R.layout.integral_coin_radio_group_layout, this, false);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(binding.getRoot(), params);
    }

    public void setSignData(boolean isCheckedIn, Map<String, Integer> signData) {
        // A null or empty map, or one with more than seven entries, leaves every coin unchanged;
        // there is no partial fill.
        if (signData != null && !signData.isEmpty() && signData.size() <= 7) {
            int count = 0;
            LinearLayout linearLayout = (LinearLayout) binding.getRoot();
            for (String date : signData.keySet()) {
                // Child i receives the i-th key, and the cast expects each child at that index to
                // be an IntegralCoinView.
                IntegralCoinView coinView = (IntegralCoinView) linearLayout.getChildAt(count);
                coinView.setSignDate(date);
                // The map value is unboxed to int here and at setSignCount, so each date must map
                // to a non-null count.
                coinView.setCoinSignType(signTypeOf(isCheckedIn, date, signData.get(date)));
                coinView.setSignCount(signData.get(date));
                count++;
            }
        }
    }
}
