/*
 * Hosts a topic detail page whose body is a child fragment chosen by the topic type in the event
 * bundle, plus the bottom agree and reply controls. initFragment reads id and type, builds and
 * attaches the child, then registers itself as the child's header listener so the child can push
 * agree state back through setAgreeStatus and setAgreeText. Reply and agree clicks are forwarded
 * to the child, and picture topics replace the bottom bar with a floating post button.
 */
package cn.telvobex.feparks.function.topicv4.fragment;

import android.graphics.Color;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicNewMainDetailFragmentLayoutBinding;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.utils.DrawableUtil;

import java.util.HashMap;

/**
 * 话题详情：按话题类型加载对应的内容 Fragment，底部处理点赞与回复。
 */
public final class TopicDetailFragment extends BaseFragment<TopicNewMainDetailFragmentLayoutBinding> implements TopicHeaderListener {

    private String topicId = "";
    private String topicType = "";
    private TopicDetailFragment2 contentFragment;

    /**
     * Static accessors let PostClickListener read the private id and type; both stay empty strings
     * until initFragment runs.
     */
    public static String getTopicId(TopicDetailFragment fragment) {
        return fragment.topicId;
    }

    public static String getTopicType(TopicDetailFragment fragment) {
        return fragment.topicType;
    }

    @Override
    public int getLayout() {
        return R.layout.topic_new_main_detail_fragment_layout;
    }

    // - - - - - 创建各类布局 - - -- - start - - - - - //
    private TopicDetailFragment2 createContentFragment(String topicType) {
        TopicDetailFragment2 contentFragment = null;
        if (TextUtils.equals(topicType, String.valueOf(TopicHelperKt.Companion.getPICTURE_TOPIC()))) {
            contentFragment = new TopicDetailPictureFragment();
        } else if (TextUtils.equals(topicType, String.valueOf(TopicHelperKt.Companion.getBEAUTIFUL_TOPIC()))) {
            contentFragment = new TopicDetailBeautifulFragment();
        } else if (TextUtils.equals(topicType, String.valueOf(TopicHelperKt.Companion.getVOTE_TOPIC()))) {
            contentFragment = new TopicDetailVoteFragment();
        }
        return contentFragment;
    }

    @Override
    public void initFragment() {
        topicId = event.getBundleString("topicId");
        topicType = event.getBundleString("topicType");
        contentFragment = createContentFragment(topicType);
        if (contentFragment != null) {
            // The child gets the same event before it is attached, so the event is already in
            // place when the transaction adds it.
            contentFragment.setEvent(event);
        }

        attachContentFragment();
        if (contentFragment != null) {
            contentFragment.setHeaderListener(this);
        }

        binding.replyBtn.setOnClickListener(v -> {
            if (contentFragment != null) {
                contentFragment.showReplyDialog("", "");
            }
        });


        binding.agreeBtn.setOnClickListener(v -> {

            if (contentFragment != null) {
                // Sends "0" while the button reads as checked and "1" otherwise, as the argument
                // to the child's agreeTopic.
                contentFragment.agreeTopic(binding.agreeBtn.isChecked() ? "0" : "1");
            }
        });
        // Picture topics hide the reply and agree bar and instead show a tinted floating button
        // wired to PostClickListener.
        if (TextUtils.equals(topicType, String.valueOf(TopicHelperKt.Companion.getPICTURE_TOPIC()))) {
            binding.bottomLayout.setVisibility(View.GONE);
            FloatingActionButton fab = binding.addBtn;
            fab.setVisibility(View.VISIBLE);
            fab.setBackgroundTintList(DrawableUtil.createColorStateList(Color.parseColor("#1b4f60"), DrawableUtil.getDefaultColor()));
            fab.setOnClickListener(new PostClickListener(fab, this));
        }
    }


    // - - - - - 创建各类布局 - - -- -  end - - - - - //

    private void attachContentFragment() {
        if (contentFragment == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(binding.fragment.getId(), (Fragment) contentFragment);
        // commitNowAllowingStateLoss runs the transaction synchronously, so the child is added
        // inside initFragment, before the header listener is set on it.
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    /**
     * Derives a count from the button text when none is supplied: unparsable text counts as 0,
     * checked adds one, unchecked subtracts one but never goes below 0; e.g. "5" checked gives
     * "6", "0" unchecked stays "0".
     */
    private String computeAgreeCount() {
        int currentCount = 0;
        try {
            currentCount = Integer.parseInt(binding.agreeBtn.getText().toString());
        } catch (Exception e) {
        }
        int targetCount = 0;
        if (binding.agreeBtn.isChecked()) {
            targetCount = currentCount + 1;
        } else if (currentCount > 0) {
            targetCount = currentCount - 1;
        }
        return String.valueOf(targetCount);
    }

    @Override
    public void setAgreeStatus(Boolean isIndent, String agreeCount) {
        // Checked state is set before the text so computeAgreeCount sees the new state; a null
        // flag counts as unchecked.
        binding.agreeBtn.setChecked(isIndent == null ? false : isIndent.booleanValue());
        binding.agreeBtn.setText(TextUtils.isEmpty(agreeCount) ? computeAgreeCount() : agreeCount);
    }

    @Override
    public void setAgreeText(String agreeCount) {
        binding.agreeBtn.setText(TextUtils.isEmpty(agreeCount) ? computeAgreeCount() : agreeCount);
    }


    private HashMap viewCache;

    /**
     * Null-safe clear, called from onDestroyView after the base teardown.
     */
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
