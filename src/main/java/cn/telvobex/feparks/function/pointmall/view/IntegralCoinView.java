/*
 * Draws one sign-in coin: an icon, a background and a count text styled by sign type, plus a date
 * label. The constructors inflate the layout into this view. Callers then set the date, type and
 * count separately, as IntegralCoinRadioGroup does for each day.
 */
package cn.telvobex.feparks.function.pointmall.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.IntegralCoinViewBinding;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.StringUtils;

public class IntegralCoinView extends LinearLayout {

    private IntegralCoinViewBinding binding;

    public IntegralCoinView(Context context) {
        this(context, null);
    }

    public IntegralCoinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntegralCoinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.integral_coin_view_layout, this, false);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(binding.getRoot(), params);
    }

    /**
     * Types 0, 1 and 2 pick the signed, unsigned and obsolete drawables for both icon and
     * background. Any other value leaves the current look as it is.
     */
    public void setCoinSignType(int type) {
        if (type == 0) {
            binding.coinIcon.setBackgroundResource(R.drawable.integral_coin_signed);
            binding.coinLayout.setBackgroundResource(R.drawable.integral_coin_bg_v2_signed);
            binding.countText.setTextColor(Color.parseColor(""));
        } else if (type == 1) {
            binding.coinIcon.setBackgroundResource(R.drawable.integral_coin_unsigned);
            binding.coinLayout.setBackgroundResource(R.drawable.integral_coin_bg_v2_unsigned);
            binding.countText.setTextColor(Color.parseColor(""));
        } else if (type == 2) {
            binding.coinIcon.setBackgroundResource(R.drawable.integral_coin_obsolete);
            binding.coinLayout.setBackgroundResource(R.drawable.integral_coin_bg_v2_obsolete);
            binding.countText.setTextColor(Color.parseColor(""));
        }
    }

    /**
     * Turns the number into text and hands it to the String overload, so 5 shows as "+5".
     */
    public void setSignCount(int count) {
        this.setSignCount(count + "");
    }

    public void setSignCount(String count) {
        binding.countText.setText("+" + count);
    }

    public void setSignDate(String date) {
        // Falls back to the raw date when formatDate returns null or empty text.
        String showDate = DateUtils.formatDate(date);
        if (TextUtils.isEmpty(showDate)) {
            showDate = date;
        }
        // This is a plain string comparison with getToday(), so it matches only when date uses the
        // same format that getToday returns. When it matches, the label below replaces any
        // formatted date.
        if (StringUtils.isEqual(DateUtils.getToday(), date)) {
            showDate = "";
        }
        binding.dateText.setText(showDate);
    }
}
