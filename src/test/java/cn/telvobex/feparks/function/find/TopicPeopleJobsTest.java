package cn.telvobex.feparks.function.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.LafCardBinding;
import cn.telvobex.feparks.model.vo.LafVO;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.launch.SignedInJobs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The lost and found list, a person's page (their topics, follow, follows and fans), the
 * legacy topic list and the activities list (code 3), signed in through the login screen and opened from the home page.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicPeopleJobsTest extends SignedInJobs {

    @Test
    public void lostAndFoundListsPostsDeletesOwnAndOpensThePostersPage() throws Exception {
        Activity list = open(home, LostAndFoundMainActivity.newIntent(home, "1", false), LostAndFoundMainActivity.class);
        assertTrue(pumpUntil(list, () -> AppLauncher.shows(list.getWindow().getDecorView(), "捡到一串钥匙")));
        assertEquals("0", server.last("LostAndFoundListRequest").param("ismy"));
        assertTrue(AppLauncher.shows(AppLauncher.root(list), "捡到一串钥匙"));
        assertEquals("丢失蓝色雨伞一把", ((LafVO) rows(list).get(1)).getContent());

        // the row reads (the poster's name over the post) and the user presses their own post long
        pump(1500); // the user reads the list before pressing; its next-page check runs 300 ms after the load
        LafCardBinding own = row(AppLauncher.root(list), "捡到一串钥匙");
        assertTrue(below(own.contentText, own.userNameText));
        assertTrue(own.containerLayout.isShown() && own.containerLayout.getWidth() > 0 && own.containerLayout.getHeight() > 0);
        own.containerLayout.performLongClick();
        confirm();
        assertTrue(pumpUntil(list, () -> !AppLauncher.shows(list.getWindow().getDecorView(), "捡到一串钥匙"))); // the list reloads without it
        assertEquals("lf1", server.last("LostAndFoundDelRequest").param("id"));
        assertEquals(1, rows(list).size());

        // Another's post: a long press offers no delete; the poster's head opens their page.
        ShadowDialog.reset();
        ((LafCardBinding) row(AppLauncher.root(list), "丢失蓝色雨伞一把")).containerLayout.performLongClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("示范企业管理员", ((LafCardBinding) row(AppLauncher.root(list), "丢失蓝色雨伞一把")).userNameText.getText().toString());
        tapShown(((LafCardBinding) row(AppLauncher.root(list), "丢失蓝色雨伞一把")).headView);
        Activity page = AppLauncher.runUntil(list, cn.telvobex.feparks.function.personalhome.HomePageActivity.class, 5000);
        assertTrue(pumpUntil(page, () -> showsTall(page, "周末园区徒步")));
        assertEquals("2", server.last("PersonPageRequest").param("userid"));
        com.google.gson.JsonObject key = parkserver.SupportcoreHandlers.openKey(server.last("PersonTopicListRequest"));
        assertEquals("the topics are asked with the user's open key", "demo", key == null ? null : key.get("username").getAsString());
        assertEquals("周末园区徒步", ((cn.telvobex.feparks.model.vo.TopicVO) rows(page).get(0)).getTopicname());
        // One user, one name: the page's title and its topic's author are user 2's name.
        assertTrue(AppLauncher.shows(AppLauncher.root(page), "示范企业管理员的个人首页"));
        assertEquals("示范企业管理员", ((cn.telvobex.feparks.databinding.TopicCardBaseBinding) row(AppLauncher.root(page), "周末园区徒步")).authorText.getText().toString());

        // Follow: the page reloads from the server and the fans tab lists the user.
        TextView follow = ((cn.telvobex.feparks.databinding.HomePageBinding) android.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0))).followButton;
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        assertTrue(pumpUntil(page, () -> "取消关注".equals(follow.getText().toString())));
        assertEquals("0", server.last("SaveFollowRequest").param("flag"));
        assertFalse(showsTall(page, "园区用户"));
        tapShown(page.findViewById(R.id.fans_action)); // the 粉丝 tab, with its count over its word
        assertTrue(pumpUntil(page, () -> showsTall(page, "园区用户")));
        assertEquals("1", server.last("PersonFollowRequest").param("type"));
    }

    /** 更多 of the legacy home's activities opens them under the screen's own title, without the app's name. */
    @Test
    public void legacyHomesMoreActivitiesOpensTheListUnderItsTitle() throws Exception {
        Activity legacy = open(home, new Intent(home, cn.telvobex.feparks.function.homepage.MainWithBottomBarActivity.class),
                cn.telvobex.feparks.function.homepage.MainWithBottomBarActivity.class);
        pump(2500);
        AppLauncher.root(legacy);
        tapShown(legacy.findViewById(R.id.more_activity_tv));
        Activity list = AppLauncher.runUntil(legacy, ActListActivity.class, 5000);
        pump(2500);
        View root = AppLauncher.root(list);
        assertTrue(AppLauncher.shows(root, "园区篮球赛"));
        assertTrue(AppLauncher.shows(list.findViewById(R.id.toolbar), "园区活动"));
        assertFalse(AppLauncher.shows(root, list.getString(R.string.app_name)));
    }

    @Test
    public void theActivitiesListShowsTheCurrentOnes() throws Exception {
        Activity list = openCode(3, null);
        assertTrue(AppLauncher.shows(AppLauncher.root(list), "园区篮球赛"));
        assertFalse(AppLauncher.shows(AppLauncher.root(list), "秋季徒步"));
        assertFalse("the rows end in no empty-list word", AppLauncher.shows(AppLauncher.root(list), "暂无数据"));
        assertTrue(AppLauncher.shows(AppLauncher.root(list), "没有更多了"));

        // The title bar's 全部已读, confirmed: the activities are marked read and the list reloads.
        View markRead = text(list.findViewById(R.id.toolbar), "全部已读");
        assertTrue(markRead.isShown() && markRead.getWidth() > 0);
        markRead.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_dialog_positive).performClick();
        pump(2500);
        assertEquals("4", server.last("IsReadAllRequest").param("type"));
        assertEquals("1", server.store().find("activities", "id", "a1").get("isRead").getAsString());
        assertTrue(server.calls().indexOf(server.last("ActivityListRequest")) > server.calls().indexOf(server.last("IsReadAllRequest")));
    }
}
