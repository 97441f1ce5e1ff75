package cn.telvobex.feparks.function.topicv4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.find.TopicPeopleJobsTest;
import cn.telvobex.feparks.function.main.ParticularIntentActivity;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.launch.AppLauncher;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import parkserver.ParkServer;

/** A topic's detail (code 70): its comment count and sending a comment; publishing a topic of a checked type; signed in on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class TopicJobsTest {

    private ParkServer server;
    private Activity home;

    @Before
    public void start() throws Exception {
        server = AppLauncher.serve();
        home = TopicPeopleJobsTest.signIn();
    }

    @Test
    public void topicDetailCountsAndSendsAComment() throws Exception {
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(70).setBizId2("ft1").launch();
        Activity detail = AppLauncher.runUntil(home, ParticularIntentActivity.class, 5000);
        TopicPeopleJobsTest.pump(2500);
        assertEquals("ft1", server.last("/mobilev4/homepage/topicDetail").param("tid"));
        assertTrue(AppLauncher.shows(AppLauncher.root(detail), "用户评论(1)"));

        EditText edit = detail.findViewById(R.id.comment_edit);
        edit.setText("我也参加");
        detail.findViewById(R.id.send_btn).performClick();
        TopicPeopleJobsTest.pump(2500);
        assertEquals("我也参加", server.last("/mobilev4/homepage/saveTopicComment").param("content"));
        assertEquals("", edit.getText().toString());
        assertTrue(AppLauncher.shows(AppLauncher.root(detail), "用户评论(2)"));
    }

    @Test
    public void publishingATopicSendsTheCheckedType() throws Exception {
        org.robolectric.Shadows.shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity add = TopicPeopleJobsTest.open(home, TopicAddActivity.newIntent(home), TopicAddActivity.class);
        TopicPeopleJobsTest.pump(2500);
        TopicPeopleJobsTest.text(AppLauncher.root(add), "#园区生活").performClick();
        EditText content = add.findViewById(R.id.content_edit);
        assertEquals("#园区生活#", content.getText().toString());
        content.append(" 周末一起骑行");
        add.findViewById(R.id.publish_btn).performClick();
        TopicPeopleJobsTest.pump(2500);
        parkserver.Call saved = server.last("/mobilev4/homepage/saveTopic");
        assertEquals("tag1", saved.param("type"));
        assertEquals("#园区生活# 周末一起骑行", saved.param("content"));
        assertTrue(add.isFinishing());
    }
}
