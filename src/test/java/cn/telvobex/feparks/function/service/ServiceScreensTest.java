/*
 * Opens the router's service screens the way the home page does, then checks what each shows and
 * which requests and store entries the server holds afterwards. A fresh login in the @Before
 * method leaves the home page in a field, and every test launches its code from there. open and
 * settle wait for the screen, then lay it out at a fixed size so that sizes, positions and list
 * view holders can be read. Screens hosted in ParticularIntentActivity are reached as fragments
 * through a recursive search of the fragment managers. Views are found by text, by class, or by
 * climbing to a clickable parent or a list row.
 */
package cn.telvobex.feparks.function.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.DocItemBaseBinding;
import cn.telvobex.feparks.function.expertonline.ExpereDetailActivity;
import cn.telvobex.feparks.function.expertonline.ExpertAskActivity;
import cn.telvobex.feparks.function.expertonline.ExpertListFragment;
import cn.telvobex.feparks.function.login.activity.LoginNewActivity;
import cn.telvobex.feparks.function.main.ParticularIntentActivity;
import cn.telvobex.feparks.function.main.PersonalHomePageActivity;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.progress.ProgressListActivity;
import cn.telvobex.feparks.function.service.form.FormViewActivity;
import cn.telvobex.feparks.function.service.form.view.FormViewContainer;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.launch.SignedInJobs;
import cn.telvobex.support.utils.FileUtils2;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import parkserver.Call;

import parkserver.ParkServer;

/**
 * The router's service screens, each opened from the home page by its code as the app does (signed
 * in through the login screen first): providers (5), the consultation (55), publicity (56), visitors
 * (61), documents (54), contracts (58), energy (59), forms (101), progress (16) and experts (1).
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceScreensTest {

    /**
     * The server for each test; tests read its store and look up its recorded requests by name.
     */
    private ParkServer server;
    /**
     * The home page that signIn leaves; open and the builder launches start from it.
     */
    private Activity home;

    /** Signs in on the login screen; a fresh install's first home page sends the user back to it once. */
    @Before
    public void signIn() throws Exception {
        server = AppLauncher.serve();
        Activity screen = AppLauncher.startToLogin();
        // At most two rounds; each round fills and submits the login form again while the screen
        // is still the login.
        for (int i = 0; i < 2 && screen instanceof LoginNewActivity; i++) {
            // The protocol text is tapped only while the box is unselected, so a second round does
            // not tap it again.
            if (!screen.findViewById(R.id.check_box).isSelected()) screen.findViewById(R.id.protocol_bottom).performClick();
            ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000001");
            ((EditText) screen.findViewById(R.id.et_password)).setText("demo1234");
            screen.findViewById(R.id.login).performClick();
            // Waits for the home page, then lets the screen it lands on run for up to 3000 ms;
            // that screen may be the login again.
            screen = AppLauncher.runUntil(AppLauncher.runUntil(screen, PersonalHomePageActivity.class, 15000), null, 3000);
        }
        assertTrue(screen instanceof PersonalHomePageActivity);
        home = screen;
    }

    /** Opens the code's screen from the home page and returns it, laid out. */
    private Activity open(int code, String title) throws Exception {
        // Launches the code through the widget event builder, with the same item code and title a
        // home-page tap would use.
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(code).setTitle(title).launch();
        // These codes open inside ParticularIntentActivity, whose fragments are then reached
        // through fragment().
        Activity screen = AppLauncher.runUntil(home, ParticularIntentActivity.class, 5000);
        assertTrue(screen instanceof ParticularIntentActivity);
        return settle(screen);
    }

    private static Activity settle(Activity screen) throws Exception {
        // Lets the screen run for up to 2500 ms. The whole window is then measured and laid out at
        // exactly 1080 by 2200 px, and the main looper's pending work is run. Width, height,
        // position and view-holder checks made later depend on this layout.
        screen = AppLauncher.runUntil(screen, null, 2500);
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2200);
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static <T extends Fragment> T fragment(Activity screen, Class<T> type) {
        // The search starts at the activity's support fragment manager, so the screen must be a
        // FragmentActivity.
        return find(((FragmentActivity) screen).getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        // Depth-first over each fragment and then its child fragments: the first match in list
        // order wins, and null comes back when none matches.
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        // Positions count from 0, so row 1 is the second row; a row has a view holder only once
        // the list is laid out, which settle provides.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void documentsOfTheChosenTypeAreListed() throws Exception {
        Activity screen = open(54, "资料下载");
        View root = screen.getWindow().getDecorView();
        assertTrue(AppLauncher.shows(root, "办事指南"));
        assertTrue(AppLauncher.shows(root, "入驻指南.txt"));
        assertFalse(AppLauncher.shows(root, "场地申请表.txt"));

        RecyclerView types = fragment(screen, DocumentTypeFragment.class).getRecyclerView().getListView();
        // Row 2 of the type list is the form type, as the doctype parameter checked below shows.
        row(types, 2).performClick();
        // the list redrawn with the type's documents before its row is tapped
        assertTrue(SignedInJobs.pumpUntil(screen, () -> AppLauncher.shows(root, "场地申请表.txt") && !AppLauncher.shows(root, "入驻指南.txt")));
        // Lays the redrawn list out again so that the document rows have view holders for row().
        screen = settle(screen);
        assertEquals("form", server.last("DocumentListRequest").param("doctype"));

        // its download button downloads it, and once it is on the phone opens it
        RecyclerView docs = fragment(screen, DocumentListFragment.class).getRecyclerView().getListView();
        ((DocItemBaseBinding) DataBindingUtil.getBinding(row(docs, 1))).moreArea.performClick();
        File saved = new File(FileUtils2.getSavePath("doc-f1", "场地申请表.txt"));
        // Polls up to 100 times, 50 ms apart (about 5 s), running the main looper each round,
        // until the download has written the file.
        for (int i = 0; i < 100 && !saved.exists(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("申请单位、联系人、场地、日期。", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        screen = settle(screen);
        ((DocItemBaseBinding) DataBindingUtil.getBinding(row(docs, 1))).moreArea.performClick();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(saved.getAbsolutePath(), opened.getData().getPath());
    }

    @Test
    public void contractCardOpensItsDetails() throws Exception {
        Activity screen = open(58, "我的合同");
        View root = screen.getWindow().getDecorView();
        assertTrue(AppLauncher.shows(root, "A栋 301 房屋租赁合同"));
        assertTrue(AppLauncher.shows(root, "待签订"));

        // The contract list is looked up as a fragment inside the host screen.
        RecyclerView list = fragment(screen, ContractListActivity.class).getRecyclerView().getListView();
        row(list, 1).findViewById(R.id.view_btn).performClick();
        Activity detail = settle(AppLauncher.runUntil(screen, ContractDetailActivity.class, 3000));
        // The detail request carries the contract's id, and the detail then shows the amount.
        assertEquals("HT-2026-001", server.last("ContractDetailRequest").param("id"));
        assertTrue(AppLauncher.shows(detail.getWindow().getDecorView(), "9600 元"));
    }

    @Test
    public void energyOfTheChosenYearIsCharted() throws Exception {
        // The store's energy data holds this year's electricity, with two months, and 2022's
        // water, with one. The year is read at run time so that the first entry matches the year
        // the screen opens on, which is why only electricity shows at first.
        server.store().put("energy", com.google.gson.JsonParser.parseString("["
                + "{\"year\":\"" + java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + "\",\"name\":\"用电量\","
                + "\"value\":[{\"month\":\"1月\",\"data\":\"3200.5\"},{\"month\":\"2月\",\"data\":\"2800\"}]},"
                + "{\"year\":\"2022\",\"name\":\"用水量\",\"value\":[{\"month\":\"1月\",\"data\":\"98\"}]}]"));
        Activity screen = open(59, "能耗统计");
        assertTrue(AppLauncher.shows(screen.getWindow().getDecorView(), "用电量"));

        screen.findViewById(R.id.energy_year).performClick();
        ShadowLooper.idleMainLooper();
        // The year picker is a platform DialogFragment tagged year, found through the platform
        // fragment manager rather than the support one.
        android.app.DialogFragment picker = (android.app.DialogFragment) screen.getFragmentManager().findFragmentByTag("year");
        android.widget.ListView years = picker.getDialog().findViewById(R.id.year_list);
        // Finds where 2022 sits among the picker's items read as text; indexOf gives -1 if it is
        // missing.
        int position = ((java.util.List<?>) java.util.Arrays.asList(yearsOf(years))).indexOf("2022");
        years.performItemClick(years.getChildAt(position), position, position);
        View chart = screen.getWindow().getDecorView();
        // After the pick, the chart must show water and no longer electricity, and the request
        // must carry year 2022.
        assertTrue(SignedInJobs.pumpUntil(screen, () -> AppLauncher.shows(chart, "用水量") && !AppLauncher.shows(chart, "用电量")));
        assertEquals("2022", server.last("EnergyExpendListRequest").param("year"));
    }

    @Test
    public void aMeterWithNoDataIsChartedOnceAPullBringsItsData() throws Exception {
        String year = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
        // The meter starts with an empty value list, so its name shows with no data.
        server.store().put("energy", com.google.gson.JsonParser.parseString("[{\"year\":\"" + year + "\",\"name\":\"用电量\",\"value\":[]}]"));
        Activity screen = open(59, "能耗统计");
        assertTrue(AppLauncher.shows(screen.getWindow().getDecorView(), "用电量"));

        // the meter's data comes in on the server; the user pulls the list down, as its no-data text asks
        server.store().put("energy", com.google.gson.JsonParser.parseString("[{\"year\":\"" + year + "\",\"name\":\"用电量\","
                + "\"value\":[{\"month\":\"1月\",\"data\":\"3200.5\"}]}]"));
        RecyclerView list = fragment(screen, EnergyExpendFragment.class).getRecyclerView().getListView();
        pullDown(list);
        // Waits until the adapter's first item, the meter, holds exactly one month, which only the
        // refreshed reply has.
        assertTrue(SignedInJobs.pumpUntil(screen, () -> ((cn.telvobex.feparks.model.vo.EnergyVO) ((cn.telvobex.support.view.swiperefresh.LoadMoreAdapter<?>)
                list.getAdapter()).getItems().get(0)).getValue().size() == 1));
        screen = settle(screen);
        assertTrue(AppLauncher.shows(screen.getWindow().getDecorView(), "用电量"));
    }

    /** A finger pulling the view down, as a user asks a list for its latest rows. */
    private static void pullDown(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // The finger goes down at the view's horizontal centre, 50 px below its top on screen.
        float x = at[0] + view.getWidth() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View root = view.getRootView();
        // The events go to the root view, so parent layouts such as a swipe-refresh container see
        // them first, as they would see a finger.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, at[1] + 50, 0));
        // Twenty moves, 16 ms apart and 40 px each, drag 800 px down to 50 + 20 × 40 = 850 px.
        for (int i = 1; i <= 20; i++) root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + i * 16, android.view.MotionEvent.ACTION_MOVE, x, at[1] + 50 + i * 40, 0));
        // The finger lifts where the last move ended, 400 ms after touching down.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 400, android.view.MotionEvent.ACTION_UP, x, at[1] + 850, 0));
    }

    @Test
    public void progressRowOpensItsSteps() throws Exception {
        Activity screen = open(16, "办理进度");
        assertTrue(AppLauncher.shows(screen.getWindow().getDecorView(), "营业执照办理 已受理"));

        RecyclerView list = fragment(screen, ProgressListActivity.class).getRecyclerView().getListView();
        row(list, 1).performClick();
        Activity steps = settle(AppLauncher.runUntil(screen, FormViewActivity.class, 3000));
        // Tapping row 1 opens the steps in FormViewActivity; masterKey is that row's key.
        assertEquals("r-license-1", server.last("ProgressDetailRequest").param("masterKey"));
        assertTrue(AppLauncher.shows(steps.getWindow().getDecorView(), "已提交，待审核"));
        assertTrue(AppLauncher.shows(steps.getWindow().getDecorView(), "已受理"));
    }

    @Test
    public void aRequiredFieldOfOnlySpacesIsRefusedAsEmpty() throws Exception {
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(101).setBizId2("f-repair").launch();
        Activity screen = settle(AppLauncher.runUntil(home, ParticularIntentActivity.class, 5000));
        // The last save request before the submit, possibly null; assertSame then shows that no
        // newer one was recorded.
        Object earlier = server.last("SaveFormRequest");
        FormViewContainer form = (FormViewContainer) find(screen.getWindow().getDecorView(), FormViewContainer.class);
        ((EditText) find(form.getChildAt(0), EditText.class)).setText("   ");
        screen.findViewById(R.id.form_submit).performClick();
        assertEquals("报修地点不能为空", ShadowToast.getTextOfLatestToast());
        assertSame(earlier, server.last("SaveFormRequest"));
    }

    @Test
    public void filledFormWithAFileIsSubmittedAndListed() throws Exception {
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(101).setBizId2("f-repair").launch();
        Activity screen = settle(AppLauncher.runUntil(home, ParticularIntentActivity.class, 5000));
        View root = screen.getWindow().getDecorView();
        assertTrue(AppLauncher.shows(root, "报修地点"));
        assertTrue(AppLauncher.shows(root, "水电"));

        // a required field left empty: the form says so and sends nothing
        screen.findViewById(R.id.form_submit).performClick();
        assertEquals("报修地点不能为空", ShadowToast.getTextOfLatestToast());
        // No save request at all has been recorded yet, since the form stopped at the empty field.
        assertNull(server.last("SaveFormRequest"));

        FormViewContainer form = (FormViewContainer) find(root, FormViewContainer.class);
        ((EditText) find(form.getChildAt(0), EditText.class)).setText("B栋 2 层茶水间");
        // the file field opens the chooser (storage allowed), which hands back a photo
        File photo = File.createTempFile("leak", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        // Permissions are granted first, so the file field can go straight on to its dialog and
        // chooser.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        // Child 5 of the container is the file field; its title area opens a dialog whose positive
        // button starts the chooser.
        form.getChildAt(5).findViewById(R.id.title_container).performClick();
        ShadowLooper.idleMainLooper();
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent chooser = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        // The chooser's result is delivered as OK with the temp file's URI, as if the user had
        // picked that file.
        Shadows.shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        screen.findViewById(R.id.form_submit).performClick();
        screen = settle(screen);

        Call saved = server.last("SaveFormRequest");
        JsonObject values = saved.json.getAsJsonObject("valueMap");
        assertEquals("B栋 2 层茶水间", values.get("place").getAsString());
        assertEquals("1", values.get("kind").getAsString());
        // photos holds the guid of the upload call, tying the form value to the files uploaded
        // with it.
        assertEquals(server.last("/officehall/uploadFiles").param("guid"), values.get("photos").getAsString());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After the submit, the new form appears in the list as pending.
        assertTrue(AppLauncher.shows(screen.getWindow().getDecorView(), "待审"));
    }

    private static View find(View view, Class<?> type) {
        // Depth-first search by class: returns the first view of the type, with children visited
        // in order, or null.
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view, or its nearest parent, that takes a tap. */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /** The list's row that holds the view. */
    private static View rowOf(View view, ViewGroup list) {
        while (view.getParent() != list) view = (View) view.getParent();
        return view;
    }

    @Test
    public void providerOpensWithItsCommentsAndTakesANewOne() throws Exception {
        Activity screen = open(5, "服务商");
        // The provider starts with one comment; after one is added, reopening shows 1 + 1 = 2.
        assertTrue(AppLauncher.shows(screen.getWindow().getDecorView(), "评论：1")); // its comments counted
        clickable(SignedInJobs.text(screen.getWindow().getDecorView(), "示范律师事务所")).performClick();
        Activity detail = settle(AppLauncher.runUntil(screen, ProviderDetailActivity.class, 3000));
        assertEquals("p1", server.last("ServiceProvidersCommentListRequest").param("id"));
        assertTrue(AppLauncher.shows(detail.getWindow().getDecorView(), "服务专业"));

        View send = SignedInJobs.text(detail.getWindow().getDecorView(), "发送");
        send.performClick();
        // Sending with an empty reply shows a toast and records no save request.
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("ServiceProvidersSaveCommentRequest"));
        ((EditText) detail.findViewById(R.id.reply_input)).setText("响应很快");
        send.performClick();
        detail = settle(detail);
        assertEquals("p1", server.last("ServiceProvidersSaveCommentRequest").param("id"));
        // the new comment's row names its author by the user's name
        assertTrue(AppLauncher.shows(SignedInJobs.row(detail.getWindow().getDecorView(), "响应很快").getRoot(), "园区用户"));
        // Opening code 5 again from home builds the list afresh, so the count comes from the
        // server.
        assertTrue(AppLauncher.shows(open(5, "服务商").getWindow().getDecorView(), "评论：2"));
    }

    @Test
    public void questionNeedsATitleAndIsThenSent() throws Exception {
        Activity screen = open(55, "在线咨询");
        ((EditText) screen.findViewById(R.id.content_input)).setText("访客车辆如何登记？");
        screen.findViewById(R.id.submit_button).performClick();
        // With the title still empty, no question is sent.
        assertNull(server.last("NewOnlineAskRequest"));
        ((EditText) screen.findViewById(R.id.title_input)).setText("停车问题");
        screen.findViewById(R.id.submit_button).performClick();
        settle(screen);
        // The saved question is found in the store by its title and must carry the typed content.
        assertEquals("访客车辆如何登记？", server.store().find("asks", "title", "停车问题").get("content").getAsString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void askedQuestionOpensWithItsDateAndReplyCount() throws Exception {
        // The list opens as the consultation's 我的提问 menu opens it (OnlineAskPublishActivity:82).
        home.startActivity(OnlineAskListActivity.createIntent(home));
        Activity list = settle(AppLauncher.runUntil(home, OnlineAskListActivity.class, 5000));
        // the row reads: its title, question and date one under another
        View title = SignedInJobs.text(list.getWindow().getDecorView(), "停车费如何缴纳");
        View question = SignedInJobs.text(list.getWindow().getDecorView(), "月卡在哪里办理");
        View asked = SignedInJobs.text(list.getWindow().getDecorView(), "2026-12-01");
        // below() compares on-screen position: title above question, question above date.
        assertTrue(SignedInJobs.below(question, title) && SignedInJobs.below(asked, question));
        SignedInJobs.tapShown(clickable(title));
        Activity detail = settle(AppLauncher.runUntil(list, OnlineAskDetailActivity.class, 3000));
        View root = detail.getWindow().getDecorView();
        android.widget.TextView date = SignedInJobs.text(root, "2026-12-01");
        assertTrue("the date shows, on no button", date != null && !(date instanceof android.widget.Button));
        android.widget.TextView replies = SignedInJobs.text(root, "问题答复（1）");
        assertTrue("the reply count shows, in no input", replies != null && !(replies instanceof EditText));
        // the answer stands in the reply list below it
        android.widget.TextView answer = SignedInJobs.text(detail.findViewById(R.id.reply_list), "请到服务大厅办理");
        assertTrue("the answer shows", answer != null && answer.isShown() && answer.getWidth() > 0 && answer.getHeight() > 0);
        assertEquals("追问", ((android.widget.TextView) detail.findViewById(R.id.reply_btn)).getText().toString());
    }

    /** Taps the expert 李工 in the list of code 1 (专家在线) and returns the expert's page. */
    private static Activity openExpert(Activity screen) throws Exception {
        // The expert list is a ListView fragment; the row is the list's direct child that holds
        // the expert's name.
        android.widget.ListView experts = fragment(screen, ExpertListFragment.class).getListView();
        View row = rowOf(SignedInJobs.text(experts, "李工"), experts);
        assertTrue(row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
        // The click passes the row's child index as the position and 0 as the id.
        experts.performItemClick(row, experts.indexOfChild(row), 0);
        Activity detail = AppLauncher.runUntil(screen, ExpereDetailActivity.class, 3000);
        SignedInJobs.pump(2500); // the list's pull-to-refresh header animates while it loads
        return settle(detail);
    }

    @Test
    public void expertTakesAQuestionFromTheTitleBar() throws Exception {
        Activity screen = open(1, "专家在线");
        Activity detail = openExpert(screen);
        assertTrue(AppLauncher.shows(detail.getWindow().getDecorView(), "李工"));
        // The ask action is a menu item on the title bar, found by its id.
        View ask = detail.findViewById(R.id.menu_ask);
        SignedInJobs.tapShown(ask); // 提问 is on the bar the user sees
        Activity form = settle(AppLauncher.runUntil(detail, ExpertAskActivity.class, 3000));
        View submit = SignedInJobs.text(form.getWindow().getDecorView(), "提交");
        SignedInJobs.tapShown(submit);
        assertNull("a blank question is not sent", server.last("ExpertQuestionAnswerRequest"));
        ((EditText) form.findViewById(R.id.content_edit)).setText("如何申请创业补贴？");
        submit.performClick();
        settle(form);
        // The question in the store, found by its content, carries the expert's id e1.
        assertEquals("e1", server.store().find("expertQuestions", "content", "如何申请创业补贴？").get("expertid").getAsString());
        assertTrue(form.isFinishing());
        // reopened, the expert's page lists it under the first question, asked by the user's name
        View asked = SignedInJobs.row(openExpert(screen).getWindow().getDecorView(), "如何申请创业补贴？").getRoot();
        assertTrue(AppLauncher.shows(asked, "园区用户"));
    }

    @Test
    public void eachExpertTabListsItsOwnExperts() throws Exception {
        // Adds type 32 and one expert of that type, so the second tab has an expert the first does
        // not.
        server.store().add("types-3", com.google.gson.JsonParser.parseString("{\"type\": \"32\", \"name\": \"法律专家\"}"));
        server.store().add("experts", com.google.gson.JsonParser.parseString("{\"id\": \"e2\", \"type\": \"32\", \"name\": \"王律师\", \"professionName\": \"律师\","
                + " \"workUnit\": \"示范律所\", \"rate\": \"4\", \"messageCount\": \"0\", \"personalImg\": \"\"}"));
        Activity screen = open(1, "专家在线");
        SignedInJobs.pump(2500);
        // Tab 1 is the second tab, the one for the added type.
        SignedInJobs.tapShown(((android.support.design.widget.TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).view);
        screen = settle(screen);
        android.support.v4.view.ViewPager pager = screen.findViewById(R.id.view_pager);
        View page = null;
        // The page on view is the pager child whose left edge sits at the current item times the
        // pager width: item 1 at width 1080 gives a left of 1080.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) page = pager.getChildAt(i);
        }
        assertTrue(AppLauncher.shows(page, "王律师"));
        assertFalse(AppLauncher.shows(page, "李工"));
    }

    @Test
    public void publicityItemOpensWithItsAttachments() throws Exception {
        // Code 56 is launched without a title and opens PublicityMainListActivity, which the next
        // line waits for.
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(56).launch();
        Activity list = settle(AppLauncher.runUntil(home, PublicityMainListActivity.class, 5000));
        SignedInJobs.tapShown(clickable(SignedInJobs.text(list.getWindow().getDecorView(), "园区招商推介")));
        Activity detail = settle(AppLauncher.runUntil(list, PublicityDetailActivity.class, 3000));
        // the title heads the detail, the attachments under it, and their list loads nothing more
        View title = SignedInJobs.text(detail.getWindow().getDecorView(), "园区招商推介");
        assertTrue(SignedInJobs.below(SignedInJobs.text(detail.getWindow().getDecorView(), "入驻指南.txt"), title));
        assertTrue(SignedInJobs.below(SignedInJobs.text(detail.getWindow().getDecorView(), "场地申请表.txt"), title));
        View loading = SignedInJobs.text(detail.findViewById(R.id.attachment_list), detail.getString(R.string.loading));
        // The attachment list's loading row is absent or collapsed to at most 1 px, so it asks for
        // no further page.
        assertTrue(loading == null || loading.getHeight() <= 1);
    }

    @Test
    public void visitIsBookedThenListedWithItsDetail() throws Exception {
        // the user allows the camera and storage that the screen asks for
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        Activity screen = open(61, "来访预约");
        ((EditText) screen.findViewById(R.id.id_card_input)).setText("110101199001011234");
        ((EditText) screen.findViewById(R.id.car_no_input)).setText("京A12345");
        ((EditText) screen.findViewById(R.id.visiting_unit_input)).setText("示范企业");
        ((EditText) screen.findViewById(R.id.visiting_person_input)).setText("2");
        ((EditText) screen.findViewById(R.id.reason_input)).setText("商务洽谈");
        screen.findViewById(R.id.submit_button).performClick();
        // Every field but the contact is filled, so the toast asks for the contact and no request
        // is sent.
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("NewVisitingAppointmentRequest"));
        ((EditText) screen.findViewById(R.id.username_input)).setText("王五");
        screen.findViewById(R.id.submit_button).performClick();

        Activity list = settle(AppLauncher.runUntil(screen, VisitingMainListActivity.class, 5000));
        // The phone sent is the one signed in with in signIn; the form has no phone field filled.
        assertEquals("13800000001", server.last("NewVisitingAppointmentRequest").param("phone"));
        // The list row is found by the visitor count and opens the detail, which shows the contact
        // and reason typed.
        clickable(SignedInJobs.text(list.getWindow().getDecorView(), "参与人数：2")).performClick();
        Activity detail = settle(AppLauncher.runUntil(list, VisitingDetailActivity.class, 3000));
        assertEquals("王五", ((android.widget.TextView) detail.findViewById(R.id.username_text)).getText().toString());
        assertEquals("商务洽谈", ((android.widget.TextView) detail.findViewById(R.id.visiting_reason_text)).getText().toString());
    }

    private static String[] yearsOf(android.widget.ListView list) {
        // Each adapter item is read with String.valueOf, so years are compared as text; an empty
        // adapter gives an empty array.
        String[] years = new String[list.getAdapter().getCount()];
        for (int i = 0; i < years.length; i++) years[i] = String.valueOf(list.getAdapter().getItem(i));
        return years;
    }
}
