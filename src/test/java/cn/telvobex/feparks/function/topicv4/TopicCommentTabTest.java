/*
 * Builds the comment tab layout directly on the Robolectric application, registers a listener that
 * records each sort flag, and taps the second tab and then the first. It then checks that the new
 * sort and the hot sort arrived in tap order, and that the second tab's indicator is hidden
 * afterwards.
 */
package cn.telvobex.feparks.function.topicv4;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import cn.telvobex.feparks.databinding.TopicNewCommentTabBinding;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.function.topicv4.adapter.ReplyImageListener;
import cn.telvobex.feparks.function.topicv4.fragment.TopicHome;
import cn.telvobex.feparks.function.topicv4.widget.TopicNewCommentTabLayout;

/**
 * The plaza's comment sort (topic.plaza): tapping "new" then "hot" on the comment tab re-sorts the
 * plaza's comment list through the screen's onSortChanged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TopicCommentTabTest {

    @Test
    public void tabsSwitchTheCommentSort() {
        TopicNewCommentTabLayout tab = new TopicNewCommentTabLayout(RuntimeEnvironment.getApplication());
        // Flags are appended in call order, so index 0 must come from the first tap and index 1
        // from the second.
        List<Integer> sorts = new ArrayList<>();
        tab.setListener(new ReplyImageListener() {
            @Override
            public void onSortChanged(int sortFlag, int type) {
                sorts.add(sortFlag);
            }

            @Override
            public void onWidgetEvent(WidgetEvent event) {
            }
        });
        // getBinding only finds a binding on a view that is a binding's root, so the layout's
        // first child is taken as that root.
        TopicNewCommentTabBinding binding = DataBindingUtil.getBinding(tab.getChildAt(0));
        binding.tab2Layout.performClick();
        binding.tab1Layout.performClick();
        assertEquals(TopicHome.TYPE_NEW, (int) sorts.get(0));
        assertEquals(TopicHome.TYPE_HOT, (int) sorts.get(1));
        // GONE rather than INVISIBLE: once the first tab is picked, the second tab's indicator
        // takes no room at all.
        assertEquals(android.view.View.GONE, binding.tab2Indicator.getVisibility());
    }
}
