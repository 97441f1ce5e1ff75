/*
 * Shows a pay reward popup built from a PayRewardVO passed in through the fragment arguments. The
 * reward fills in the fee, the title and the background image. A tap anywhere on the dialog opens
 * the reward's target as a banner when it has a method, sends a tracking event with the recorded
 * time, and dismisses the dialog.
 */
package cn.telvobex.feparks.function.pay.reward;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BaseTipBinding;
import cn.telvobex.feparks.function.main.utils.ModuleNavigator;
import cn.telvobex.feparks.model.vo.PayRewardVO;
import cn.telvobex.support.component.HttpDialogFragment;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.viewtracker.FEDataCommit;
import cn.telvobex.support.viewtracker.TimeRecord;

public class PayRewardDialog extends HttpDialogFragment {

    private PayRewardVO reward;

    /**
     * The reward goes into the arguments Bundle as a Parcelable under "PARAM", so it comes back
     * with the arguments if the fragment is recreated.
     */
    public static PayRewardDialog newInstance(PayRewardVO reward) {
        PayRewardDialog fragment = new PayRewardDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("PARAM", reward);
        fragment.setArguments(bundle);
        return fragment;
    }

    BaseTipBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background leaves only the inflated layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(inflater, R.layout.pay_reward_dialog, null, false);
        // The time is recorded when the view is built; the click handler later passes
        // timeRecord.getTime() as the exposure data.
        TimeRecord timeRecord = TimeRecord.getTimeRecord();
        timeRecord.recordNowTime();
        binding.getRoot().setOnClickListener(v -> {
            // Navigation needs a non-empty method, while the tracking event and the dismiss happen
            // on every tap.
            if (reward != null && StringUtils.isNotEmpty(reward.getMethod())) {
                BannerVO banner = new BannerVO();
                banner.setSourceType(reward.getMethod());
                banner.setSourceId(reward.getResource_id());
                ModuleNavigator.openBanner(getActivity(), banner);
            }
            new FEDataCommit
                    .Builder()
                    .setTitle("鼓励金")
                    .setBusiness_Type("incentivePayment")
                    .setExposureData(timeRecord.getTime())
                    .create()
                    .commitAllEvent();
            dismiss();
        });

        // reward is assigned after the listener is set; this works because the listener reads the
        // field only when tapped.
        reward = getArguments().getParcelable("PARAM");
        if (reward != null) {
            // formatCentsString turns the fee into display text; with no reward the three views
            // keep their layout defaults.
            binding.feeText.setText(StringUtils.formatCentsString(reward.getTotal_fee()));
            binding.tipText.setText(reward.getTitle());
            binding.setImageUrl(reward.getBackground_picture());
        }
        return binding.getRoot();
    }
}
