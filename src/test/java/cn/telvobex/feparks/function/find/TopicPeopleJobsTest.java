package cn.telvobex.feparks.function.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.LafCardBinding;
import cn.telvobex.feparks.function.login.activity.LoginNewActivity;
import cn.telvobex.feparks.function.main.PersonalHomePageActivity;
import cn.telvobex.feparks.model.vo.LafVO;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.support.preference.PreferenceHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import parkserver.ParkServer;

/**
 * The lost and found list, a person's page (their topics, follow, follows and fans) and the
 * legacy topic list, signed in through the login screen and opened from the home page.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicPeopleJobsTest {

    private ParkServer server;
    private Activity home;

    /** Signs in with the demo account on the login screen, as LoginTest does; lands on the home page. */
    public static Activity signIn() throws Exception {
        PreferenceHelper.getInstance().put("GUIDE_STATE_V4_WELCOME", "1");
        Activity screen = AppLauncher.runUntil(AppLauncher.launch(), LoginNewActivity.class, 15000);
        // A fresh install's home page sends the user back to the login screen once.
        for (int i = 0; i < 2 && screen instanceof LoginNewActivity; i++) {
            if (!screen.findViewById(R.id.check_box).isSelected()) screen.findViewById(R.id.protocol_bottom).performClick();
            ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000001");
            ((EditText) screen.findViewById(R.id.et_password)).setText("demo1234");
            screen.findViewById(R.id.login).performClick();
            screen = AppLauncher.runUntil(AppLauncher.runUntil(screen, PersonalHomePageActivity.class, 15000), null, 3000);
        }
        assertTrue(screen.getClass().getName(), screen instanceof PersonalHomePageActivity);
        return screen;
    }

    public static Activity open(Activity from, Intent intent, Class<?> screen) throws Exception {
        from.startActivity(intent);
        return AppLauncher.runUntil(from, screen, 5000);
    }

    @Before
    public void start() throws Exception {
        server = AppLauncher.serve();
        home = signIn();
    }

    /**
     * Runs the main looper's tasks one at a time for ms of wall time, moving the clock on 16 ms a
     * task, so that the pull-to-refresh header's animation (which posts itself with no delay while
     * it runs) ends as it does on a device, where AppLauncher.runUntil's idling would spin on it.
     */
    public static void pump(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            if (ShadowLooper.shadowMainLooper().isIdle()) {
                Thread.sleep(20);
            } else {
                ShadowLooper.shadowMainLooper().runOneTask();
            }
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(16));
        }
    }

    /** Presses the positive button of the confirmation on top. */
    public static void confirm() {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The rows of the screen's list fragment. */
    public static java.util.List<?> rows(Activity screen) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof cn.telvobex.support.component.BaseRecyclerFragment && f.isVisible()) {
                return ((cn.telvobex.support.view.swiperefresh.LoadMoreAdapter<?>) ((cn.telvobex.support.component.BaseRecyclerFragment) f)
                        .getRecyclerView().getListView().getAdapter()).getItems();
            }
        }
        return null;
    }

    /** The text view showing this text, or null. */
    public static android.widget.TextView text(View view, String text) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) {
            return (android.widget.TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.TextView found = text(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The binding of the list row that shows this text. */
    @SuppressWarnings("unchecked")
    public static <T extends android.databinding.ViewDataBinding> T row(View root, String text) {
        View row = text(root, text);
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        return (T) android.databinding.DataBindingUtil.getBinding(row);
    }

    @Test
    public void lostAndFoundListsPostsDeletesOwnAndOpensThePostersPage() throws Exception {
        Activity list = open(home, LostAndFoundMainActivity.newIntent(home, "1", false), LostAndFoundMainActivity.class);
        AppLauncher.runUntil(list, null, 2500);
        assertEquals("0", server.last("LostAndFoundListRequest").param("ismy"));
        assertTrue(AppLauncher.shows(AppLauncher.root(list), "捡到一串钥匙"));
        assertEquals("丢失蓝色雨伞一把", ((LafVO) rows(list).get(1)).getContent());

        ((LafCardBinding) row(AppLauncher.root(list), "捡到一串钥匙")).containerLayout.performLongClick();
        confirm();
        pump(2500);
        assertEquals("lf1", server.last("LostAndFoundDelRequest").param("id"));
        assertEquals(1, rows(list).size());

        // Another's post: a long press offers no delete; the poster's head opens their page.
        ShadowDialog.reset();
        ((LafCardBinding) row(AppLauncher.root(list), "丢失蓝色雨伞一把")).containerLayout.performLongClick();
        assertNull(ShadowDialog.getLatestDialog());
        ((LafCardBinding) row(AppLauncher.root(list), "丢失蓝色雨伞一把")).headView.performClick();
        Activity page = AppLauncher.runUntil(list, cn.telvobex.feparks.function.personalhome.HomePageActivity.class, 5000);
        AppLauncher.runUntil(page, null, 2500);
        assertEquals("2", server.last("PersonPageRequest").param("userid"));
        assertTrue(AppLauncher.shows(AppLauncher.root(page), "李四"));
        assertEquals("周末园区徒步", ((cn.telvobex.feparks.model.vo.TopicVO) rows(page).get(0)).getTopicname());

        // Follow: the page reloads from the server and the fans tab lists the user.
        TextView follow = ((cn.telvobex.feparks.databinding.HomePageBinding) android.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0))).followButton;
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        pump(2500);
        assertEquals("0", server.last("SaveFollowRequest").param("flag"));
        assertEquals("取消关注", follow.getText().toString());
        page.findViewById(R.id.fans_action).performClick();
        pump(2500);
        assertEquals("1", server.last("PersonFollowRequest").param("type"));
        assertTrue(AppLauncher.shows(AppLauncher.root(page), "园区用户"));
    }
}
