package cn.telvobex.feparks.function.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.launch.AppLauncher;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import parkserver.ParkServer;

/** find.legacy: the old activity detail's comment and the old topic publish, signed in through the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LegacyFindJobsTest {

    @Test
    public void oldActivityDetailSendsATypedCommentAndRefusesAnEmptyOne() throws Exception {
        ParkServer server = AppLauncher.serve();
        Activity home = TopicPeopleJobsTest.signIn();
        Activity detail = TopicPeopleJobsTest.open(home, new Intent(home, ActDetailActivity2.class).putExtra(ActDetailActivity2.EXTRA_ACT_ID, "a1"), ActDetailActivity2.class);
        TopicPeopleJobsTest.pump(1500);
        assertNotNull(server.last("ActivityCommentListRequest"));

        detail.findViewById(R.id.reply_send).performClick();
        assertNull(server.last("ActivitySaveCommentRequest"));

        ((EditText) detail.findViewById(R.id.reply_input)).setText("几点集合？");
        detail.findViewById(R.id.reply_send).performClick();
        TopicPeopleJobsTest.pump(1500);
        JsonObject comment = server.store().find("activityComments", "content", "几点集合？");
        assertEquals("a1", comment.get("activityId").getAsString());
        assertEquals("", ((EditText) detail.findViewById(R.id.reply_input)).getText().toString());
    }

    @Test
    public void oldTopicPublishSavesTheTopicIntoItsColumn() throws Exception {
        ParkServer server = AppLauncher.serve();
        Activity home = TopicPeopleJobsTest.signIn();
        Activity publish = TopicPeopleJobsTest.open(home, TopicPublishActivity.createIntent(home, "1"), TopicPublishActivity.class);
        TopicPeopleJobsTest.pump(1000);
        assertEquals("园区生活", ((TextView) publish.findViewById(R.id.topic_type_text)).getText().toString());

        publish.findViewById(R.id.submit_button).performClick();
        assertEquals("请说点什么吧!", ShadowToast.getTextOfLatestToast());

        ((EditText) publish.findViewById(R.id.content_edit)).setText("园区里有人拼车吗");
        publish.findViewById(R.id.submit_button).performClick();
        TopicPeopleJobsTest.pump(1500);
        assertTrue(publish.isFinishing());
        JsonObject topic = server.store().find("legacyTopics", "topicname", "园区里有人拼车吗");
        assertEquals("1", topic.get("columnid").getAsString());
        assertEquals("1", topic.get("releaseuserid").getAsString());
    }
}
