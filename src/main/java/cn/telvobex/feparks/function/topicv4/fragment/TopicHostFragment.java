package cn.telvobex.feparks.function.topicv4.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicMainBinding2;
import cn.telvobex.feparks.function.main.base.IntentDataVo;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.support.component.BaseFragment;

/**
 * The topic pages' host (code 5000): shows the topic page that its event names. An event carrying a
 * topic circle (IntentDataVo.topicTabVo, of the type in IntentDataVo.type) gets that circle's topic
 * list, TopicTabFragment2; any other gets the topic plaza's list, TopicHomeFragment.
 */
public class TopicHostFragment extends BaseFragment<TopicMainBinding2> {

    @Override
    public int getLayout() {
        return R.layout.per_topic_main;
    }

    @Override
    public void initFragment() {
        if (event != null && event.getTitle() != null && !event.getTitle().isEmpty()) {
            ((android.widget.TextView) binding.titleLayout).setText(event.getTitle());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, createPage()).commit();
        }
    }

    private Fragment createPage() {
        IntentDataVo data = event == null ? null : event.getDataVo();
        if (data != null && data.getTopicTabVo() != null) {
            return TopicTabFragment2.newInstance(StyleUtils.parseIntOrZero(data.getType()), data.getTopicTabVo());
        }
        return TopicHomeFragment.handleListFailure();
    }
}
