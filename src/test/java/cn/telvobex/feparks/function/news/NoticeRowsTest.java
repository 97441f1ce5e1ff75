/*
 * Checks with Robolectric that the notice list adapter binds a notice's title and publish time
 * into its row. It also checks that the unread dot shows while isRead is "0". The same NewsVO is
 * then changed in place and rebound into the recycled row, so the row reflects the item's current
 * state rather than its state at first bind.
 */
package cn.telvobex.feparks.function.news;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.news.adapter.NoticeAdapter;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.support.utils.JsonUtils;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Notice rows (news.notices): title and time, an unread dot that goes once the list marks the notice read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NoticeRowsTest {

    @Test
    public void unreadNoticeShowsItsDotUntilMarkedRead() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NoticeAdapter adapter = new NoticeAdapter(activity);
        // The notice comes from JSON through JsonUtils, so its fields are set by the same mapping
        // the app uses; isRead "0" marks it unread.
        NewsVO notice = JsonUtils.fromJson("{\"id\":\"n1\",\"title\":\"园区停电通知\",\"publishtime\":\"2026-12-01\",\"isRead\":\"0\"}", NewsVO.class);
        adapter.resetItems(Collections.singletonList(notice));
        // The parent is passed so the row is inflated against a real ViewGroup.
        FrameLayout parent = new FrameLayout(activity);

        View row = adapter.getView(0, null, parent);
        assertEquals("园区停电通知", ((TextView) row.findViewById(R.id.notice_title_text)).getText().toString());
        assertEquals("2026-12-01", ((TextView) row.findViewById(R.id.notice_time_text)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.notice_unread_dot).getVisibility());

        // Only the item changes; the adapter is not reset, so the second bind must read isRead
        // again.
        notice.setIsRead("1");
        // Passing the first row as convertView makes the adapter rebind into the reused view.
        row = adapter.getView(0, row, parent);
        // INVISIBLE, not GONE, is expected, so the dot keeps its space in the row.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.notice_unread_dot).getVisibility());
    }
}
