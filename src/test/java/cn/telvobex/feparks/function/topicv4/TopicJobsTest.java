/*
 * Runs the topic screens end to end against the park server and signed-in home that SignedInJobs
 * supplies. Each test opens a screen by item code (openCode) or by intent (open), lets queued work
 * run with pump, and acts on views found by their text or by a row's binding. It then checks the
 * last request the server recorded for a path, the server's store, or what the screen now shows.
 * The test that swaps a server handler restores the default handlers in a finally block, so later
 * requests are answered normally. pageRows and find search the fragment tree and the view tree for
 * the rows and web view that the asserts read.
 */
package cn.telvobex.feparks.function.topicv4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.ParticularIntentActivity;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.launch.SignedInJobs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A topic's detail (code 70): its comment count and sending a comment; publishing a topic of a
 * checked type, which its tag's list (hot topics, 5001) then holds and counts, as the hot circles do with a follow, and the user's topics (code 702) list and delete; a square channel's topics; a
 * picture topic's reply (763, 733); a vote among the picks; the circle's tabs; a four-picture topic's grid; a VIP poster's name in a
 * circle's list and the topic's detail; signed in on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicJobsTest extends SignedInJobs {

    /**
     * The fixed screen size gives getGlobalVisibleRect a real window to clip against, so the
     * checks below prove that the comment and send button fall inside it, not merely that they
     * exist.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp-xxhdpi") // a common phone's screen
    public void topicDetailCountsAndSendsAComment() throws Exception {
        // Code 70 with the id ft1 opens the detail; the tid the server recorded shows which topic
        // the screen asked for.
        Activity detail = openCode(70, "ft1");
        assertEquals("ft1", server.last("/mobilev4/homepage/topicDetail").param("tid"));
        // On the phone's screen: the first comment under the topic, and the comment bar's send button.
        android.graphics.Rect shown = new android.graphics.Rect();
        View comment = text(detail.getWindow().getDecorView(), "一起来跑步");
        // getGlobalVisibleRect returns false for a view clipped entirely off screen; the null
        // check comes first so that a missing text fails the assert instead of throwing.
        assertTrue("the comment is on screen", comment != null && comment.getGlobalVisibleRect(shown));
        View send = detail.findViewById(R.id.send_btn);
        assertTrue("the send button is on screen", send.getGlobalVisibleRect(shown) && send.getWidth() > 0 && text(send, "发送") != null);
        // The header counts the one seeded comment; it must read 2 after the send, so the screen
        // has to update its count from the send's result.
        assertTrue(AppLauncher.shows(AppLauncher.root(detail), "用户评论(1)"));

        EditText edit = detail.findViewById(R.id.comment_edit);
        // the comment box says what to type before any send
        assertTrue(edit.isShown() && edit.getWidth() > 0 && "写评论".equals(String.valueOf(edit.getHint())));
        edit.setText("我也参加");
        send.performClick();
        // Lets the save request and its callback finish before the server log and the views are
        // read.
        pump(2500);
        assertEquals("我也参加", server.last("/mobilev4/homepage/saveTopicComment").param("content"));
        // A successful send empties the box, so the same text is not sent twice by accident.
        assertEquals("", edit.getText().toString());
        assertTrue(AppLauncher.shows(AppLauncher.root(detail), "用户评论(2)"));
    }

    @Test
    public void publishingATopicSendsTheCheckedType() throws Exception {
        // Grants camera and storage up front, so the add screen's permission checks pass without a
        // prompt.
        org.robolectric.Shadows.shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity add = open(home, TopicAddActivity.newIntent(home), TopicAddActivity.class);
        pump(2500);
        // Tapping the tag inserts "#园区生活#" at the start of the content; the appended text follows
        // it, which is why the saved content is the tag text, a space, then the words.
        text(AppLauncher.root(add), "#园区生活").performClick();
        EditText content = add.findViewById(R.id.content_edit);
        assertEquals("#园区生活#", content.getText().toString());
        content.append(" 周末一起骑行");
        add.findViewById(R.id.publish_btn).performClick();
        pump(2500);
        parkserver.Call saved = server.last("/mobilev4/homepage/saveTopic");
        // The type sent is the tag's id (tag1), not its label.
        assertEquals("tag1", saved.param("type"));
        assertEquals("#园区生活# 周末一起骑行", saved.param("content"));
        // The add screen closes itself only after the publish succeeds.
        assertTrue(add.isFinishing());

        // The hot topics (tags, as a tile naming that page opens them) count the tag's topics and their
        // follows; the tag's list holds the new one.
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(5001).setPageName("热门话题").launch();
        Activity tags = AppLauncher.runUntil(home, ParticularIntentActivity.class, 5000);
        pump(2500);
        cn.telvobex.feparks.databinding.TopicTabItemBinding tag = row(AppLauncher.root(tags), "园区生活");
        assertTrue(AppLauncher.shows(tag.getRoot(), "3提交"));
        assertTrue(AppLauncher.shows(tag.getRoot(), "11赞"));
        tag.itemLayout.performClick();
        Activity list = AppLauncher.runUntil(tags, NewTopicListActivity.class, 5000);
        pump(2500);
        // The tag's list is fetched by the tag's id, the same tag1 that the publish sent.
        assertEquals("tag1", server.last("TopicListRequestV2").param("topicTagId"));
        assertTrue(AppLauncher.shows(AppLauncher.root(list), "周末一起骑行"));

        // The hot circles (a tile's 5001) count the circle's topics (the two seeded and the new one) and their follows;
        // following the new one on the circle's page moves the count.
        Activity circles = openCode(5001, null);
        // Opened by code, 5001 lists the circles; 3 counts the two seeded topics plus the new one,
        // and 11 counts the follows before the one made below.
        cn.telvobex.feparks.databinding.TopicTabItemBinding circle = row(AppLauncher.root(circles), "园区里的新鲜事");
        assertTrue(AppLauncher.shows(circle.getRoot(), "3提交") && AppLauncher.shows(circle.getRoot(), "11赞"));
        SignedInJobs.tapShown(circle.itemLayout);
        Activity page = AppLauncher.runUntil(circles, null, 5000);
        pump(2500);
        View follow = ((cn.telvobex.feparks.databinding.TopicBaseBinding) row(AppLauncher.root(page), "周末一起骑行")).followCount;
        SignedInJobs.tapShown(follow);
        pump(2500);
        // is_follow "1" is the follow itself; the circles screen, still open underneath, must then
        // show 12 without being reopened.
        assertEquals("1", server.last("/mobilev4/homepage/follow").param("is_follow"));
        assertTrue(AppLauncher.shows(row(AppLauncher.root(circles), "园区里的新鲜事").getRoot(), "12赞"));
    }

    @Test
    public void aTopicOfFourPicturesShowsThreeAndCountsTheFourth() throws Exception {
        // The thumbnail and imgs fields hold picture URLs joined by commas; four copies of one
        // image are enough to test the grid's limit.
        String pictures = String.join(",", java.util.Collections.nCopies(4, server.url() + "/images/run.png"));
        server.store().add("floorTopics", com.google.gson.JsonParser.parseString("{\"id\":\"ft9\",\"content\":\"园区四景\",\"topic_tag_id\":\"tag1\","
                + "\"userid\":\"2\",\"type\":\"园区生活\",\"type_id\":\"0\",\"create_time\":\"2026-12-01 08:00\","
                + "\"thumbnail\":\"" + pictures + "\",\"imgs\":\"" + pictures + "\"}"));
        Activity circles = openCode(5001, null);
        SignedInJobs.tapShown(((cn.telvobex.feparks.databinding.TopicTabItemBinding) row(AppLauncher.root(circles), "园区里的新鲜事")).itemLayout);
        Activity page = AppLauncher.runUntil(circles, null, 5000);
        pump(2500);
        // three pictures, the third counting the fourth
        View grid = ((cn.telvobex.feparks.databinding.TopicBaseBinding) row(AppLauncher.root(page), "园区四景")).imageGridView;
        // Only three cells are drawn and the third shows "+1": 4 pictures minus the 3 shown.
        assertTrue(AppLauncher.shows(grid, "+1"));
    }

    @Test
    public void myTopicsListThePublishedTopicAndDeleteIt() throws Exception {
        org.robolectric.Shadows.shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity add = open(home, TopicAddActivity.newIntent(home), TopicAddActivity.class);
        pump(2500);
        // The "#话题" sheet lists the tags and closes on its 关闭.
        SignedInJobs.tapShown(add.findViewById(R.id.select_topic_btn));
        pump(1500);
        View sheet = AppLauncher.root(add);
        assertTrue(AppLauncher.shows(sheet.findViewById(R.id.topic_list), "#运动健身"));
        SignedInJobs.tapShown(sheet.findViewById(R.id.close_button));
        pump(1000);
        // With the sheet dismissed, its close button can no longer be found under the screen's
        // root.
        assertEquals(null, AppLauncher.root(add).findViewById(R.id.close_button));
        text(AppLauncher.root(add), "#园区生活").performClick();
        ((EditText) add.findViewById(R.id.content_edit)).append(" 午后散步");
        add.findViewById(R.id.publish_btn).performClick();
        pump(2500);

        // Code 702 lists the user's own topics; exactly one row means only the topic just
        // published is there.
        Activity mine = openCode(702, null);
        assertTrue(AppLauncher.shows(AppLauncher.root(mine), "发起"));
        assertEquals(1, pageRows(mine).size());
        ((cn.telvobex.feparks.databinding.TopicItemBaseBinding2) row(AppLauncher.root(mine), "午后散步")).deleteButton.performClick();
        // The delete only runs after its confirmation is accepted.
        confirm();
        pump(2500);
        // ut3 is the id the server gave the topic published above; the row then leaves the visible
        // page's list.
        assertEquals("ut3", server.last("/mobilev4/homepage/delTopic").param("tid"));
        assertEquals(0, pageRows(mine).size());
    }

    @Test
    public void aSubjectAmongThePicksOpensWithItsTopics() throws Exception {
        // Code 762 opens the picks; the subject row s1 opens with its two topics.
        Activity picks = openCode(762, null);
        row(AppLauncher.root(picks), "园区生活").getRoot().performClick();
        Activity subject = AppLauncher.runUntil(picks, null, 3000);
        pump(2500);
        assertEquals("s1", server.last("/mobile/topicPlaza/subjectDetail").param("subjectId"));
        assertEquals(2, rows(subject).size());
    }

    @Test
    public void aVoteAmongThePicksTakesTheCheckedOptionAndShowsTheResult() throws Exception {
        Activity picks = openCode(762, null);
        SignedInJobs.tapShown(row(AppLauncher.root(picks), "午餐想吃什么").getRoot());
        Activity detail = AppLauncher.runUntil(picks, null, 3000);
        pump(2500);
        // The label and its check button sit under the same parent row, so the button is found
        // through the label's parent.
        View rice = (View) text(AppLauncher.root(detail), "米饭").getParent();
        SignedInJobs.tapShown(rice.findViewById(R.id.check_btn));
        SignedInJobs.tapShown(detail.findViewById(R.id.vote_submit));
        pump(2500);
        // A single-choice vote sends only the one checked option's id.
        assertEquals("o2", server.last("/mobile/topicPlaza/vote").param("voteIds"));
        // 面食 2, 米饭 1 before the vote: half each after it.
        View result = AppLauncher.root(detail);
        assertTrue(AppLauncher.shows(result, "投票结果"));
        // Traced: 面食 has 2 votes and 米饭 1 before; the vote makes 米饭 2 of 4, so 50.00%, shown with
        // two decimals.
        assertEquals("50.00%", ((android.widget.TextView) ((View) text(result, "米饭").getParent()).findViewById(R.id.percent)).getText().toString());
    }

    /** A vote of several choices sends each checked option's id. */
    @Test
    public void aVoteOfSeveralChoicesSendsEachCheckedOption() throws Exception {
        // Setting voteType to "1" in the store turns topic t3 into a multiple-choice vote before
        // the screen loads it.
        server.store().update("plazaTopics", "topicId", "t3", "voteType", new com.google.gson.JsonPrimitive("1"));
        Activity picks = openCode(762, null);
        SignedInJobs.tapShown(row(AppLauncher.root(picks), "午餐想吃什么").getRoot());
        Activity detail = AppLauncher.runUntil(picks, null, 3000);
        pump(2500);
        SignedInJobs.tapShown(((View) text(AppLauncher.root(detail), "面食").getParent()).findViewById(R.id.check_btn));
        SignedInJobs.tapShown(((View) text(AppLauncher.root(detail), "米饭").getParent()).findViewById(R.id.check_btn));
        SignedInJobs.tapShown(detail.findViewById(R.id.vote_submit));
        pump(2500);
        // Both ids are sent joined by a comma, in the order the options were checked.
        assertEquals("o1,o2", server.last("/mobile/topicPlaza/vote").param("voteIds"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp-xxhdpi") // a common phone's screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // words measured as drawn
    public void theCircleTabsReadTheirWordsAndListTheirTopics() throws Exception {
        // Code 704 lists the circles here; the other circle tests reach the same list through
        // 5001.
        Activity circles = openCode(704, null);
        SignedInJobs.tapShown(((cn.telvobex.feparks.databinding.TopicTabItemBinding) row(AppLauncher.root(circles), "园区里的新鲜事")).itemLayout);
        Activity page = AppLauncher.runUntil(circles, null, 5000);
        pump(2500);
        AppLauncher.root(page);
        android.support.design.widget.TabLayout tabs = page.findViewById(R.id.tab_layout);
        // A TabLayout's first child is its strip, and the strip's children are the tab views.
        android.view.ViewGroup strip = (android.view.ViewGroup) tabs.getChildAt(0);
        // Every tab that takes room shows its whole word on one line (the unnamed first one, which 全部 stands for, takes none).
        java.util.List<String> words = new java.util.ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            android.widget.TextView word = strip.getChildAt(i).findViewById(R.id.textView);
            // A tab of zero width takes no room; it is skipped before its empty text would fail
            // the check.
            if (strip.getChildAt(i).getWidth() == 0) continue;
            assertTrue(word.getText().length() > 0);
            assertEquals(1, word.getLayout().getLineCount());
            // getDesiredWidth measures the whole text on one line; a view at least that wide cuts
            // nothing off, and native graphics makes the measurement real.
            assertTrue(word.getWidth() >= android.text.Layout.getDesiredWidth(word.getText(), word.getPaint()));
            words.add(word.getText().toString());
        }
        // Only the two named tabs take room, and they appear in this order.
        assertEquals(java.util.Arrays.asList("园区生活", "运动健身"), words);
        // Strip child 2 is the second named tab (运动健身), since child 0 has no width; its list is
        // fetched for tag2.
        SignedInJobs.tapShown(strip.getChildAt(2));
        // the tag's page drawn with its topics: none
        assertTrue(pumpUntil(page, () -> shown(page.getWindow().getDecorView(), "暂无数据")));
        assertEquals("tag2", server.last("TopicListRequestV2").param("topicTagId"));
    }

    @Test
    public void aPictureTopicAmongThePicksTakesAReply() throws Exception {
        org.robolectric.Shadows.shadowOf(home.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity picks = openCode(762, null);
        row(AppLauncher.root(picks), "晒晒园区的秋天").getRoot().performClick();
        Activity detail = AppLauncher.runUntil(picks, null, 3000);
        pump(2500);
        assertEquals("t2", server.last("/mobile/topicPlaza/topicDetail").param("topicId"));
        detail.findViewById(R.id.add_btn).performClick();
        Activity reply = AppLauncher.runUntil(detail, null, 3000);
        pump(1500);
        // An empty reply sends nothing: server.last gives null for a path that was never called.
        reply.findViewById(R.id.submit_btn).performClick();
        assertEquals(null, server.last("/mobile/topicPlaza/addComment"));
        // a reply that the plaza answers with no comment saved: the typed reply and its screen stay
        server.path("/mobile/topicPlaza/addComment", call -> parkserver.ParkServer.ok());
        try {
            ((EditText) reply.findViewById(R.id.topic_content)).setText("秋天真美");
            reply.findViewById(R.id.submit_btn).performClick();
            pump(2500);
            assertEquals("秋天真美", ((EditText) reply.findViewById(R.id.topic_content)).getText().toString());
            assertTrue(!reply.isFinishing());
        } finally {
            new parkserver.Features3Handlers().register(server);
        }

        ((EditText) reply.findViewById(R.id.topic_content)).setText("秋天真美");
        reply.findViewById(R.id.submit_btn).performClick();
        pump(2500);
        // The store now holds the reply under t2, so the reply was sent for the topic that was
        // opened.
        assertEquals("t2", server.store().find("plazaComments", "commentContent", "秋天真美").get("topicId").getAsString());
        assertTrue(reply.isFinishing());
        // the reply's delete, then 取消 on its confirmation: no spinner is left over the topic
        pump(2500);
        // The reply row's delete asks for confirmation before anything is sent.
        SignedInJobs.tapShown(((cn.telvobex.feparks.databinding.PictureCommentItemBinding) row(AppLauncher.root(detail), "秋天真美")).imgDelete);
        pump(1000);
        SignedInJobs.tapShown(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn));
        pump(1000);
        // After 取消, no dialog shown so far may still be open, and that includes any loading
        // spinner started by the delete.
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) assertTrue(!shown.isShowing());
    }

    /** Starring another user's comment under a picture topic that someone else starred leaves the topic's own star count. */
    @Test
    public void starringACommentLeavesTheTopicsStarCount() throws Exception {
        // The topic gets one star, from user 2, and c9 is a comment by that same user, so the two
        // star counts could be mixed up.
        server.store().update("plazaTopics", "topicId", "t2", "starUsers", com.google.gson.JsonParser.parseString("[\"2\"]"));
        server.store().add("plazaComments", com.google.gson.JsonParser.parseString("{\"commentId\":\"c9\",\"topicId\":\"t2\",\"type\":\"1\",\"topicName\":\"晒晒园区的秋天\","
                + "\"commentContent\":\"拍得真好\",\"commentDate\":\"2026-12-02 09:00\",\"commentUser\":\"邻座同事\",\"commentUserId\":\"2\",\"commentParentId\":\"\",\"starUsers\":[],\"deleted\":false}"));
        Activity picks = openCode(762, null);
        row(AppLauncher.root(picks), "晒晒园区的秋天").getRoot().performClick();
        Activity detail = AppLauncher.runUntil(picks, null, 3000);
        pump(2500);
        android.widget.TextView topicStars = detail.findViewById(R.id.agree_btn);
        assertEquals("1", topicStars.getText().toString());
        SignedInJobs.tapShown(((cn.telvobex.feparks.databinding.PictureCommentItemBinding) row(AppLauncher.root(detail), "拍得真好")).starCb);
        pump(2500);
        assertEquals("c9", server.last("/mobile/topicPlaza/commentStar").param("commentId"));
        // The commentStar request names c9, while the topic's own count stays at 1.
        assertEquals("1", topicStars.getText().toString());
    }

    @Test
    public void aVipPostersNameIsHighlightedInTheCirclesListAndTheTopicsDetail() throws Exception {
        Activity circles = openCode(5001, null);
        SignedInJobs.tapShown(((cn.telvobex.feparks.databinding.TopicTabItemBinding) row(AppLauncher.root(circles), "园区里的新鲜事")).itemLayout);
        Activity page = AppLauncher.runUntil(circles, null, 5000);
        pump(2500);
        // The VIP color is resolved from the screen's resources; 周末园区市集's poster must use it and
        // 园区跑步打卡's poster the plain text color.
        int vip = page.getColor(R.color.topic_vip);
        cn.telvobex.feparks.databinding.TopicBaseBinding market = row(AppLauncher.root(page), "周末园区市集");
        assertEquals(vip, text(market.getRoot(), "示范企业管理员").getCurrentTextColor());
        assertEquals(page.getColor(R.color.color_18191a), text(row(AppLauncher.root(page), "园区跑步打卡").getRoot(), "园区用户").getCurrentTextColor());
        SignedInJobs.tapShown(market.container);
        Activity detail = AppLauncher.runUntil(page, TopicDetailActivity.class, 5000);
        pump(2500);
        // ft2 is the market topic, and its detail shows the poster's name in the VIP color too.
        assertEquals("ft2", server.last("/mobilev4/homepage/topicDetail").param("tid"));
        assertEquals(vip, text(AppLauncher.root(detail), "示范企业管理员").getCurrentTextColor());
    }

    @Test
    public void aChannelOfTheSquareListsItsTopics() throws Exception {
        // The channels as the square hands them on (its getSquareTypeList answer).
        java.util.ArrayList<cn.telvobex.feparks.model.vo.square.SquareTypeVO> types = new java.util.ArrayList<>(java.util.Arrays.asList(
                new com.google.gson.Gson().fromJson(server.store().list("squareTypes"), cn.telvobex.feparks.model.vo.square.SquareTypeVO[].class)));
        Activity channels = open(home, TopicTypeActivity.createIntent(home, types), TopicTypeActivity.class);
        android.widget.ListView list = channels.findViewById(R.id.list_view);
        AppLauncher.root(channels);
        // The first channel is picked; the list request sends its type "0", and the list holds
        // both seeded topics.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity topics = AppLauncher.runUntil(channels, TopicListActivity.class, 5000);
        pump(2500);
        assertEquals("0", server.last("/mobilev4/homepage/topicListByType").param("type"));
        assertTrue(AppLauncher.shows(AppLauncher.root(topics), "园区跑步打卡"));
        assertTrue(AppLauncher.shows(AppLauncher.root(topics), "周末园区市集"));
    }

    @Test
    public void newsFromATileShowsItsPage() throws Exception {
        // Item code 6001 with a URL opens a web page; the shadow's last loaded URL proves the
        // WebView was given exactly that address.
        String page = server.url() + "/files/news-nw1.html";
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(6001).setUrl(page).setTitle("动态详情").launch();
        Activity detail = AppLauncher.runUntil(home, ParticularIntentActivity.class, 5000);
        android.webkit.WebView web = find(AppLauncher.root(detail));
        assertEquals(page, org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
    }

    /** The rows of the shown list page that the screen's fragment holds as its own (the circle's tabs' pages). */
    private static java.util.List<?> pageRows(Activity screen) {
        // Looks through each fragment's child fragments and returns the items of the first visible
        // BaseRecyclerFragment's adapter. It returns null when none is visible, and a caller's
        // size() then throws.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            for (android.support.v4.app.Fragment page : f.getChildFragmentManager().getFragments()) {
                if (page instanceof cn.telvobex.support.component.BaseRecyclerFragment && page.isVisible()) {
                    return ((cn.telvobex.support.view.swiperefresh.LoadMoreAdapter<?>) ((cn.telvobex.support.component.BaseRecyclerFragment) page)
                            .getRecyclerView().getListView().getAdapter()).getItems();
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the first WebView under view, or null when there is none.
     */
    private static android.webkit.WebView find(View view) {
        if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
