/*
 * Each test starts a fresh ParkServer and signs in through TopicPeopleJobsTest or AccountJobsTest.
 * It opens an old screen by its intent and pumps the looper, either for a fixed time or until a
 * condition holds. It then checks the screen against the requests the server got, by name through
 * last(), and the records kept in its store. Two private helpers run the photo picker on a
 * temporary file and count a topic detail's comment rows, and one lays out a photo grid cell.
 */
package cn.telvobex.feparks.function.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/**
 * find.legacy: the old activity detail's comment and the old topic publish; find.squareTopics: a legacy
 * topic's detail opened from a person's topic list, its praise, its author's head and its reply bar;
 * news.policiesOld: the old policy list; find.join: signing up from the old detail one of the people
 * the user signed up before; the legacy 我的's lost and found, the staff account's own posts; homepage.legacyTab:
 * the cost chart after a park switch from the legacy 我的. Signed in through the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyFindJobsTest {

    @Test
    public void oldActivityDetailSendsATypedCommentAndRefusesAnEmptyOne() throws Exception {
        ParkServer server = AppLauncher.serve();
        Activity home = TopicPeopleJobsTest.signIn();
        Activity detail = TopicPeopleJobsTest.open(home, new Intent(home, ActDetailActivity2.class).putExtra(ActDetailActivity2.EXTRA_ACT_ID, "a1"), ActDetailActivity2.class);
        TopicPeopleJobsTest.pump(1500);
        // Loading the detail asks for the activity's comment list.
        assertNotNull(server.last("ActivityCommentListRequest"));

        detail.findViewById(R.id.reply_send).performClick();
        // Sending with an empty input makes no save request.
        assertNull(server.last("ActivitySaveCommentRequest"));

        ((EditText) detail.findViewById(R.id.reply_input)).setText("几点集合？");
        // A typed comment is stored against activity a1, and the input is emptied after the send.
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
        // Column '1' opens publish in that column, whose name shows in the type text.
        Activity publish = TopicPeopleJobsTest.open(home, TopicPublishActivity.createIntent(home, "1"), TopicPublishActivity.class);
        TopicPeopleJobsTest.pump(1000);
        assertEquals("园区生活", ((TextView) publish.findViewById(R.id.topic_type_text)).getText().toString());

        publish.findViewById(R.id.submit_button).performClick();
        // Submitting with no content warns and keeps the screen open.
        assertEquals("请说点什么吧!", ShadowToast.getTextOfLatestToast());

        ((EditText) publish.findViewById(R.id.content_edit)).setText("园区里有人拼车吗");
        publish.findViewById(R.id.submit_button).performClick();
        TopicPeopleJobsTest.pump(1500);
        // A saved topic closes the screen; it is stored with columnid 1 and releaseuserid 1.
        assertTrue(publish.isFinishing());
        JsonObject topic = server.store().find("legacyTopics", "topicname", "园区里有人拼车吗");
        assertEquals("1", topic.get("columnid").getAsString());
        assertEquals("1", topic.get("releaseuserid").getAsString());
    }

    /** A picker left with no photo picked keeps the photos picked before and the add tile after them, so one more can be added. */
    @Test
    public void oldTopicPublishStillAddsAPhotoAfterThePickerIsLeftEmpty() throws Exception {
        AppLauncher.serve();
        Activity home = TopicPeopleJobsTest.signIn();
        Activity publish = TopicPeopleJobsTest.open(home, TopicPublishActivity.createIntent(home, "1"), TopicPublishActivity.class);
        TopicPeopleJobsTest.pump(1000);
        // The first pick, through the add button, leaves one photo, so position 1 is then the add
        // tile.
        TopicPeopleJobsTest.tapShown(AppLauncher.root(publish).findViewById(R.id.add_photo_button));
        pick(publish, "first");
        TopicPeopleJobsTest.tapShown(cell(publish, 1)); // the add tile after the photo
        // Cancelling the chooser must leave the photo and the add tile as they were, so position 1
        // is still the add tile.
        pick(publish, null);
        TopicPeopleJobsTest.tapShown(cell(publish, 1));
        pick(publish, "second");
        AppLauncher.root(publish);
        // Two photos and the add tile make 3 cells, and the count text says seven more can be
        // picked.
        assertEquals(3, ((android.support.v7.widget.RecyclerView) publish.findViewById(R.id.photo_recycler_view)).getChildCount());
        assertEquals("还可以选7张", ((TextView) publish.findViewById(R.id.photo_count_text)).getText().toString());
    }

    /** The photo grid's cell at this position, laid out as the screen shows it. */
    private static android.view.View cell(Activity publish, int position) {
        AppLauncher.root(publish);
        // The holder must exist at that adapter position; the test fails here rather than on a
        // null view later.
        android.support.v7.widget.RecyclerView.ViewHolder holder = ((android.support.v7.widget.RecyclerView) publish.findViewById(R.id.photo_recycler_view))
                .findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView.findViewById(R.id.iv_photo);
    }

    /**
     * Runs the photo picker the screen opened: the system chooser hands it a new photo of that
     * name, or (name null) is left with none; the picker's result goes back to the screen.
     */
    private static void pick(Activity screen, String name) throws Exception {
        // The picker intent the screen started is reused to build the picker activity, which in
        // turn starts the system chooser.
        Intent picker = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity picking = org.robolectric.Robolectric.buildActivity(me.iwf.photopicker.PhotoPickerActivity.class, picker).setup().get();
        Intent chooser = org.robolectric.Shadows.shadowOf(picking).getNextStartedActivityForResult().intent;
        if (name == null) {
            // A null name cancels the chooser with no data.
            org.robolectric.Shadows.shadowOf(picking).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        } else {
            // Otherwise a temp .jpg holding three bytes is handed back as a file URI.
            java.io.File photo = java.io.File.createTempFile(name, ".jpg");
            java.nio.file.Files.write(photo.toPath(), new byte[] {1, 2, 3});
            org.robolectric.Shadows.shadowOf(picking).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        }
        while (org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // After the application's started-activity queue is drained, the result code and intent
        // the picker set go back to the screen unchanged, cancels included.
        org.robolectric.Shadows.shadowOf(screen).receiveResult(picker, org.robolectric.Shadows.shadowOf(picking).getResultCode(), org.robolectric.Shadows.shadowOf(picking).getResultIntent());
    }

    @Test
    public void legacyTopicDetailFromAPersonsListShowsCommentsTakesOnePraiseAndOpensItsAuthor() throws Exception {
        ParkServer server = AppLauncher.serve();
        Activity home = TopicPeopleJobsTest.signIn();
        // Opens the personal page of user 2.
        Activity page = TopicPeopleJobsTest.open(home, cn.telvobex.feparks.function.personalhome.HomePageActivity.createIntent(home, "2"), cn.telvobex.feparks.function.personalhome.HomePageActivity.class);
        TopicPeopleJobsTest.pump(2500);
        // The topic card is found by its title, and its container layout takes the tap.
        TopicPeopleJobsTest.tapShown(((cn.telvobex.feparks.databinding.TopicCardBaseBinding) TopicPeopleJobsTest.row(AppLauncher.root(page), "周末园区徒步")).containerLayout);
        Activity detail = AppLauncher.runUntil(page, TopicDetailActivity.class, 5000);
        TopicPeopleJobsTest.pump(2500);
        // The detail request carries topicType lt1.
        assertEquals("lt1", server.last("TopicDetailRequest").param("topicType"));
        assertEquals(2, TopicPeopleJobsTest.rows(detail).size());
        assertTrue(AppLauncher.shows(AppLauncher.root(detail), "好的，周六见"));
        // its reply count reads the comments listed (their replies aside): the one seeded
        assertEquals(comments(detail) + "回复", ((TextView) detail.findViewById(R.id.commentCount)).getText().toString());

        TextView count = (TextView) detail.findViewById(R.id.praise_count);
        // The praise count goes from 2 to 3 on screen and in the stored topic.
        assertEquals("2", count.getText().toString());
        assertTrue(AppLauncher.shows(AppLauncher.root(detail), "赞"));
        TopicPeopleJobsTest.tapShown(detail.findViewById(R.id.praise_btn));
        TopicPeopleJobsTest.pump(1500);
        assertEquals("3", count.getText().toString());
        assertEquals("3", server.store().find("legacyTopics", "id", "lt1").get("praiseCount").getAsString());
        // Praised once: the button takes no second tap.
        assertTrue(!detail.findViewById(R.id.praise_btn).isEnabled());

        // The author's head opens the author's page.
        Object earlier = server.last("PersonPageRequest");
        TopicPeopleJobsTest.tapShown(detail.findViewById(R.id.topic_post_header));
        Activity author = AppLauncher.runUntil(detail, cn.telvobex.feparks.function.personalhome.HomePageActivity.class, 5000);
        TopicPeopleJobsTest.pump(2500);
        // Comparing against the request seen before the tap shows that a new PersonPageRequest was
        // sent, for user 2.
        assertTrue(earlier != server.last("PersonPageRequest"));
        assertEquals("2", server.last("PersonPageRequest").param("userid"));
        assertTrue(AppLauncher.shows(AppLauncher.root(author), "示范企业管理员的个人首页"));
    }

    @Test
    public void signingUpFromTheOldDetailSendsAnEarlierJoinerPicked() throws Exception {
        ParkServer server = AppLauncher.serve();
        Activity home = TopicPeopleJobsTest.signIn();
        Activity detail = TopicPeopleJobsTest.open(home, new Intent(home, ActDetailActivity2.class).putExtra(ActDetailActivity2.EXTRA_ACT_ID, "a1"), ActDetailActivity2.class);
        TopicPeopleJobsTest.pump(1500);
        // The sign-up text opens the join screen.
        TopicPeopleJobsTest.text(AppLauncher.root(detail), "报名").performClick();
        Activity join = AppLauncher.runUntil(detail, cn.telvobex.feparks.function.find.join.NewActJoinActivity.class, 5000);
        TopicPeopleJobsTest.pump(1500);
        // The form's binding is taken from the recycler view that shows it.
        cn.telvobex.feparks.databinding.ActJoinDetailBinding form = android.databinding.DataBindingUtil.findBinding(join.findViewById(R.id.recyclerview));

        form.actionText.performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // Submitting with no name warns and sends no enroll request.
        assertNull(server.last("ActivityEnrollRequest"));

        ((cn.telvobex.feparks.databinding.ActJoinItemBinding) TopicPeopleJobsTest.row(AppLauncher.root(join), "张三")).joinerLayout.performClick();
        // After an earlier joiner's row is picked, the submit stores a joiner for activity a1 and
        // raises its joinCount to 2.
        form.actionText.performClick();
        TopicPeopleJobsTest.pump(1500);
        com.google.gson.JsonArray joiners = server.store().list("activityJoiners");
        // The newest joiner is the last one in the store's list.
        JsonObject joiner = joiners.get(joiners.size() - 1).getAsJsonObject();
        assertEquals("a1", joiner.get("activeId").getAsString());
        assertEquals("张三", joiner.get("realName").getAsString());
        assertEquals("2", server.store().find("activities", "id", "a1").get("joinCount").getAsString());
        assertTrue(join.isFinishing());
    }

    @Test
    public void legacyTopicDetailSendsATypedCommentFromItsReplyBar() throws Exception {
        ParkServer server = AppLauncher.serve();
        Activity home = TopicPeopleJobsTest.signIn();
        Activity detail = TopicPeopleJobsTest.open(home, TopicDetailActivity.createIntentFromTopicId(home, "lt1"), TopicDetailActivity.class);
        TopicPeopleJobsTest.pump(2500);

        detail.findViewById(R.id.reply_send).performClick();
        // An empty send makes no save request.
        assertNull(server.last("TopicSaveCommentRequest"));

        ((EditText) detail.findViewById(R.id.reply_input)).setText("我也报名");
        detail.findViewById(R.id.reply_send).performClick();
        TopicPeopleJobsTest.pump(1500);
        JsonObject comment = server.store().find("legacyTopicComments", "content", "我也报名");
        assertEquals("lt1", comment.get("topicid").getAsString());
        assertEquals("1", comment.get("userid").getAsString());
        assertEquals("", ((EditText) detail.findViewById(R.id.reply_input)).getText().toString());
        // The new comment heads the list, before the earlier one.
        assertEquals(3, TopicPeopleJobsTest.rows(detail).size());
        // Row 0 is the newest comment.
        assertEquals("我也报名", ((cn.telvobex.feparks.model.vo.CommentTypeVO) TopicPeopleJobsTest.rows(detail).get(0)).getCom().getContent());
        // opened again, its reply count reads the comments listed, the new one among them
        detail.onBackPressed();
        // Reopening builds a new detail from the same topic id, and pumpUntil waits until the new
        // comment is drawn.
        Activity again = TopicPeopleJobsTest.open(home, TopicDetailActivity.createIntentFromTopicId(home, "lt1"), TopicDetailActivity.class);
        assertTrue(TopicPeopleJobsTest.pumpUntil(again, () -> AppLauncher.shows(AppLauncher.root(again), "我也报名")));
        assertEquals(comments(again) + "回复", ((TextView) again.findViewById(R.id.commentCount)).getText().toString());
    }

    /** 失物招领 of the legacy home's 我的, as the staff account: that user's own posts only; a long press deletes one. */
    @Test
    public void legacyMinesLostAndFoundListsTheUsersOwnPostsAndDeletesOne() throws Exception {
        ParkServer server = AppLauncher.serve();
        // Signs in as the staff account.
        Activity home = cn.telvobex.feparks.function.register.AccountJobsTest.signIn("13800000002", "admin1234");
        Activity legacy = TopicPeopleJobsTest.open(home, new Intent(home, cn.telvobex.feparks.function.homepage.MainWithBottomBarActivity.class), cn.telvobex.feparks.function.homepage.MainWithBottomBarActivity.class);
        TopicPeopleJobsTest.pump(2500);
        // Tab index 4, the fifth bottom tab, opens the legacy 我的.
        TopicPeopleJobsTest.tapShown(((android.support.design.widget.TabLayout) legacy.findViewById(R.id.bottom_tabs)).getTabAt(4).view);
        assertTrue(TopicPeopleJobsTest.pumpUntil(legacy, () -> TopicPeopleJobsTest.text(legacy.findViewById(R.id.setting_list), "失物招领") != null));
        android.widget.ListView settings = legacy.findViewById(R.id.setting_list);
        android.view.View row = TopicPeopleJobsTest.text(settings, "失物招领");
        while (row.getParent() != settings) row = (android.view.View) row.getParent();
        // The climb stops at the list's direct child, which must be shown with a height, as a user
        // would see it.
        assertTrue(row.isShown() && row.getHeight() > 0);
        int at = settings.getPositionForView(row);
        // The row is clicked through the list's own item click, with its position and the
        // adapter's id.
        settings.performItemClick(row, at, settings.getAdapter().getItemId(at));
        Activity list = AppLauncher.runUntil(legacy, LostAndFoundMainActivity.class, 5000);
        assertTrue(TopicPeopleJobsTest.pumpUntil(list, () -> AppLauncher.shows(list.getWindow().getDecorView(), "丢失蓝色雨伞一把")));
        android.view.View bar = AppLauncher.root(list).findViewById(R.id.toolbar);
        assertTrue(TopicPeopleJobsTest.shown(bar, "失物招领"));
        // ismy 1 asks for the user's own posts, so the other user's post must not show.
        assertEquals("1", server.last("LostAndFoundListRequest").param("ismy"));
        assertEquals(1, TopicPeopleJobsTest.rows(list).size());
        assertFalse(AppLauncher.shows(AppLauncher.root(list), "捡到一串钥匙"));

        TopicPeopleJobsTest.pump(1500); // the user reads the list before pressing; its next-page check runs 300 ms after the load
        cn.telvobex.feparks.databinding.LafCardBinding own = TopicPeopleJobsTest.row(AppLauncher.root(list), "丢失蓝色雨伞一把");
        assertTrue(own.containerLayout.isShown() && own.containerLayout.getHeight() > 0);
        // A long press, then the confirm, deletes the post; the wait ends once lf2 is gone from
        // the store.
        own.containerLayout.performLongClick();
        TopicPeopleJobsTest.confirm();
        assertTrue(TopicPeopleJobsTest.pumpUntil(list, () -> server.store().find("lostAndFound", "id", "lf2") == null));
        // the list reloads with none left: its empty notice covers it
        assertTrue(TopicPeopleJobsTest.pumpUntil(list, () -> TopicPeopleJobsTest.shown(list.getWindow().getDecorView(), "暂无数据")));
        // its bar's back leaves it
        TopicPeopleJobsTest.tapShown(TopicPeopleJobsTest.back(bar));
        // The bar's back finishes the list screen.
        assertTrue(list.isFinishing());
    }

    /** homepage.legacyTab: a cost chart with no reports is hidden; after a park switch from 我的园区 the reports that come back show in it. */
    @Test
    public void legacyHomesCostChartShowsTheReportsThatComeBackAfterAParkSwitch() throws Exception {
        ParkServer server = AppLauncher.serve();
        // The seeded reports are kept aside and the store is emptied, so the first home load has
        // none and its chart is hidden.
        com.google.gson.JsonArray reports = server.store().list("costReports");
        server.store().put("costReports", new com.google.gson.JsonArray());
        Activity home = cn.telvobex.feparks.function.register.AccountJobsTest.signIn("13800000002", "admin1234");
        Activity legacy = TopicPeopleJobsTest.open(home, new Intent(home, cn.telvobex.feparks.function.homepage.MainWithBottomBarActivity.class), cn.telvobex.feparks.function.homepage.MainWithBottomBarActivity.class);
        assertTrue(TopicPeopleJobsTest.pumpUntil(legacy, () -> legacy.findViewById(R.id.chart_layout).getVisibility() == android.view.View.GONE));

        server.store().put("costReports", reports); // the server has reports now
        // Park east is marked with isNewParks '0' in the store before the switch to it.
        server.store().update("parks", "parkscode", "east", "isNewParks", new com.google.gson.JsonPrimitive("0"));
        TopicPeopleJobsTest.tapShown(((android.support.design.widget.TabLayout) legacy.findViewById(R.id.bottom_tabs)).getTabAt(4).view);
        assertTrue(TopicPeopleJobsTest.pumpUntil(legacy, () -> TopicPeopleJobsTest.text(legacy.findViewById(R.id.setting_list), "我的园区") != null));
        android.widget.ListView settings = legacy.findViewById(R.id.setting_list);
        android.view.View row = TopicPeopleJobsTest.text(settings, "我的园区");
        while (row.getParent() != settings) row = (android.view.View) row.getParent();
        int at = settings.getPositionForView(row);
        settings.performItemClick(row, at, settings.getAdapter().getItemId(at));
        Activity parks = AppLauncher.runUntil(legacy, cn.telvobex.feparks.function.register.ParkListActivity.class, 5000);
        assertTrue(cn.telvobex.feparks.function.main.HomePageTest.waitUntilDrawn(parks, "东湖园区"));
        // The park's name sits inside the row that takes the tap.
        TopicPeopleJobsTest.tapShown((android.view.View) TopicPeopleJobsTest.text(AppLauncher.root(parks), "东湖园区").getParent());
        // The switch counts as done once the park list is finishing and the latest home request
        // carries parkscode east.
        assertTrue(TopicPeopleJobsTest.pumpUntil(legacy, () -> parks.isFinishing() && "east".equals(server.last("HomePageRequest").param("parkscode"))));
        assertTrue(TopicPeopleJobsTest.pumpUntil(legacy, () -> legacy.findViewById(R.id.chart_layout).getVisibility() == android.view.View.VISIBLE));
        // The chart's list then holds 4 items.
        assertEquals(4, ((android.support.v7.widget.RecyclerView) legacy.findViewById(R.id.char_recycler_view)).getAdapter().getItemCount());
    }

    /** The comments listed on a legacy topic's detail, their replies aside. */
    private static long comments(Activity detail) {
        // Counts only rows of type 5, so the result can be smaller than the number of rows.
        return TopicPeopleJobsTest.rows(detail).stream().filter(r -> ((cn.telvobex.feparks.model.vo.CommentTypeVO) r).getType() == 5).count();
    }

    /** news.policiesOld: the old policy list (no caller in the app; opened as its intent) and a policy's detail. */
    @Test
    public void oldPolicyListShowsThePoliciesAndOpensOne() throws Exception {
        ParkServer server = AppLauncher.serve();
        Activity home = TopicPeopleJobsTest.signIn();
        Activity list = TopicPeopleJobsTest.open(home, new Intent(home, cn.telvobex.feparks.function.news.PolicesListActivity.class), cn.telvobex.feparks.function.news.PolicesListActivity.class);
        TopicPeopleJobsTest.pump(1500);
        // The old list asks with type 3.
        assertEquals("3", server.last("ZcfgListRequest").param("type"));
        android.widget.ListView rows = ((cn.telvobex.support.component.BaseListActivity) list).getListView();
        assertTrue(AppLauncher.shows(AppLauncher.root(list), "人才公寓申请办法"));
        // Zeroes ClickGuard's last click time, so the row tap is not held back by an earlier tap.
        cn.telvobex.feparks.function.main.utils.ClickGuard.setLastClickTime(0);
        // Clicks the first data row, past any header views, passing the header count as its
        // position.
        rows.performItemClick(rows.getChildAt(rows.getHeaderViewsCount()), rows.getHeaderViewsCount(), 0);
        Activity detail = AppLauncher.runUntil(list, cn.telvobex.feparks.function.main.ParticularIntentActivity.class, 5000);
        // The detail screen's event bundle carries the tapped policy, id pl1.
        assertEquals("pl1", ((cn.telvobex.feparks.model.vo.NewsVO) ((cn.telvobex.feparks.function.main.base.WidgetEvent) detail.getIntent().getParcelableExtra("event")).getBundle().getSerializable("newsVO")).getId());
    }
}
