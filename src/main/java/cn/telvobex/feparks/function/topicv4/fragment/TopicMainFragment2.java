/*
 * A container that places the topic home screen into fragment_container and replaces it again
 * whenever a reload is pending. It registers with EventBus in initFragment, and any StringPair
 * event marks a reload that happens the next time the fragment is shown. Show and hide changes are
 * also reported to StatService as page start and page end.
 */
package cn.telvobex.feparks.function.topicv4.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicMainBinding2;
import cn.telvobex.feparks.model.event.StringPair;
import cn.telvobex.feparks.model.vo.square.SquareTypeVO;
import cn.telvobex.support.component.BaseFragment;

import com.baidu.mobstat.StatService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class TopicMainFragment2 extends BaseFragment<TopicMainBinding2> {
    /**
     * Starts true; showTopicFragment clears it and StringPair events set it again.
     */
    private boolean needsReload = true;

    /**
     * Static, so the value is shared by all instances for the life of the process.
     */
    public static ArrayList<SquareTypeVO> squareTypes;

    public static ArrayList<SquareTypeVO> getSquareTypes() {
        return squareTypes;
    }

    public static void setSquareTypes(ArrayList<SquareTypeVO> squareTypes) {
        TopicMainFragment2.squareTypes = squareTypes;
    }

    private void showTopicFragment() {
        needsReload = false;
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Uses the activity's fragment manager, so the activity must be attached when this runs.
        transaction.replace(R.id.fragment_container, TopicHomeFragment.handleListFailure());
        transaction.commit();
    }

    @Override
    public int getLayout() {
        return R.layout.per_topic_main;
    }

    @Override
    public void initFragment() {
        EventBus.getDefault().register(this);
        if (event != null) {
            // A true "isNew" flag hides the title bar; with no event the title bar stays visible.
            boolean isNew = event.getBundleBoolean("isNew", false);
            if (isNew) {
                binding.titleLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first placement happens here, once the activity exists to provide the fragment
        // manager.
        showTopicFragment();
    }

    public void onEventMainThread(StringPair event) {
        // Only the arrival of the event matters; its contents are ignored.
        needsReload = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A pending reload runs only when the fragment becomes visible, before the page-start
        // report.
        if (needsReload && !hidden) {
            showTopicFragment();
        }

        if (!hidden) {
            if (getActivity() != null) {
                StatService.onPageStart(getActivity(), "");
            }
        } else {
            if (getActivity() != null) {
                StatService.onPageEnd(getActivity(), "");
            }
        }
    }
}
