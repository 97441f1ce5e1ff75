package cn.telvobex.feparks.function.pay;

import static cn.telvobex.launch.SignedInJobs.field;
import static cn.telvobex.launch.SignedInJobs.tapShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.bill.BillDetailListActivity;
import cn.telvobex.feparks.function.login.activity.LoginNewActivity;
import cn.telvobex.feparks.function.main.ParticularIntentActivity;
import cn.telvobex.feparks.function.main.PersonalHomePageActivity;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.setting.VerifyCodeActivity;
import cn.telvobex.launch.AppLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import parkserver.Call;
import parkserver.ParkServer;

/**
 * The pay jobs as a user runs them against the park-server stand-in: signed in on the login screen
 * with the demo account, each opened from the home page by its item code, past the pay-password gate
 * with the demo user's pay password (123456).
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    private ParkServer server;
    private Activity home;
    private Activity payCode; // the pay code (600) that cardVerify opened

    @Before
    public void start() throws Exception {
        server = AppLauncher.serve();
    }

    /** Signs in on the login screen with this phone and the password demo1234; lands on the home page. */
    private void signIn(String phone) throws Exception {
        signIn(AppLauncher.startToLogin(), phone, "demo1234");
    }

    private void signIn(Activity login, String phone, String password) throws Exception {
        home = login;
        // a fresh install's home page sends the user back to the login screen once
        for (int i = 0; i < 2 && home instanceof LoginNewActivity; i++) {
            if (!home.findViewById(R.id.check_box).isSelected()) home.findViewById(R.id.protocol_bottom).performClick(); // the terms agreed to
            ((EditText) home.findViewById(R.id.et_phone)).setText(phone);
            ((EditText) home.findViewById(R.id.et_password)).setText(password);
            home.findViewById(R.id.login).performClick();
            home = AppLauncher.runUntil(AppLauncher.runUntil(home, PersonalHomePageActivity.class, 15000), LoginNewActivity.class, 3000);
        }
        assertTrue(home instanceof PersonalHomePageActivity);
    }

    /**
     * Taps a home tile of this item code: the router's builder with its gates; at the pay-password
     * gate the user enters the demo user's pay password. Returns the screen that opens.
     */
    private Activity open(int code) throws Exception {
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(code).launch();
        return pastTheGate(home);
    }

    /** The screen that opens from this one, the pay-password gate passed where it asks. */
    private static Activity pastTheGate(Activity from) throws Exception {
        Activity screen = AppLauncher.runUntil(from, null, 2500);
        DialogFragment gate = dialog(from, "dialog");
        if (screen == from && gate != null && gate.getDialog() != null) {
            field(gate.getDialog().findViewById(R.id.pay_psw_view)).setText("123456");
            screen = AppLauncher.runUntil(from, null, 3000);
        }
        return screen;
    }

    private static DialogFragment dialog(Activity screen, String tag) {
        return (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The last request the app sent for this pay-server url (in its json, or its form's URL). */
    private Call sent(String url) {
        Call last = null;
        for (Call call : server.calls()) {
            if (url.equals(call.param("url")) || url.equals(call.param("URL"))) last = call;
        }
        return last;
    }


    @Test
    public void payCodeIsShownAndASellersChargeIsPaidWithThePayPassword() throws Exception {
        signIn("13800000001");
        Activity screen = AppLauncher.runUntil(open(600), ParticularIntentActivity.class, 3000);
        assertEquals("7c4a8d09ca3762af61e59520943dc26494f8941b", sent("validatePaypassword").param("paypassword"));
        AppLauncher.runUntil(screen, null, 2500);
        assertTrue(((TextView) screen.findViewById(R.id.pay_code_tv)).getText().toString().startsWith("28"));
        // the title (the park's name) reads on its bar, and back, more and close each show a picture of their own
        TextView title = screen.findViewById(R.id.toolbar_title);
        assertTrue(title.isShown() && title.getWidth() > 0 && title.getText().toString().equals("示范园区"));
        assertTrue(((android.graphics.drawable.ColorDrawable) screen.findViewById(R.id.toolbar_container).getBackground()).getColor() != title.getCurrentTextColor());
        java.util.Set<Object> pictures = new java.util.HashSet<>();
        for (int id : new int[]{R.id.toolbar_back, R.id.toolbar_more, R.id.toolbar_close}) {
            pictures.add(((android.widget.ImageView) screen.findViewById(id)).getDrawable().getConstantState());
        }
        assertEquals(3, pictures.size());

        // a seller's till charges the shown code (in yuan, as the stand-in keeps money): the app finds the charge and asks for the password
        JsonObject charge = new JsonObject();
        charge.addProperty("cardNo", "880000000001");
        charge.addProperty("order_id", "S1");
        charge.addProperty("actual_fee", "23.40");
        charge.addProperty("status", "2");
        charge.addProperty("seller", "园区食堂");
        server.store().add("cardCharges", charge);
        AppLauncher.runUntil(screen, null, 7000);
        assertTrue(AppLauncher.shows(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "¥23.40元"));
        assertTrue(cn.telvobex.launch.SignedInJobs.text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "请输入6位支付密码").isShown());
        field(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.pay_psw_view)).setText("654321");
        AppLauncher.runUntil(screen, null, 2500);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        field(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.pay_psw_view)).setText("123456");
        Activity bill = AppLauncher.runUntil(screen, BillDetailActivity.class, 4000);
        assertTrue(AppLauncher.shows(bill.getWindow().getDecorView(), "23.40元"));
        assertEquals("76.60", server.store().find("memberCards", "cardNo", "880000000001").get("balance").getAsString());
    }

    /**
     * Runs the main looper task by task with the clock going on, as on a device, for this long: an
     * animation that posts itself again (the home page's pull-to-refresh) then ends.
     */
    private static void runWithClock(long ms) throws InterruptedException {
        org.robolectric.shadows.ShadowLooper looper = Shadows.shadowOf(android.os.Looper.getMainLooper());
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            if (looper.isIdle()) Thread.sleep(10);
            else looper.runOneTask();
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(5));
        }
    }

    /** The SMS code the stand-in last sent to the phone, as the user reads it. */
    private String smsCode(String phone) {
        String code = null;
        for (com.google.gson.JsonElement e : server.store().list("smsCodes")) {
            if (phone.equals(e.getAsJsonObject().get("phoneNo").getAsString())) code = e.getAsJsonObject().get("code").getAsString();
        }
        return code;
    }

    private JsonObject card(String cardNo) {
        return server.store().find("memberCards", "cardNo", cardNo);
    }

    /**
     * Signed in as 13800000003, who has no card: the pay code (600) offers 开通, which asks for the SMS
     * code sent before the card's opening (601) in a park with 园付通. Returns the screen that asks for it.
     */
    private Activity cardVerify() throws Exception {
        signIn("13800000003");
        payCode = AppLauncher.runUntil(open(600), ParticularIntentActivity.class, 3000);
        AppLauncher.runUntil(payCode, null, 2500);
        tapShown(payCode.findViewById(R.id.not_open_layout).findViewById(R.id.action_btn));
        Activity verify = AppLauncher.runUntil(payCode, VerifyCodeActivity.class, 4000);
        AppLauncher.runUntil(verify, null, 2500);
        return verify;
    }

    @Test
    public void aNewUserOpensACardAfterTheSmsCheck() throws Exception {
        Activity verify = cardVerify();
        String code = smsCode("13800000003");
        field(verify.findViewById(R.id.code_input)).setText(code.equals("0000") ? "1111" : "0000");
        AppLauncher.runUntil(verify, null, 2500);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        field(verify.findViewById(R.id.code_input)).setText(code);
        Activity apply = AppLauncher.runUntil(verify, ParticularIntentActivity.class, 4000);
        AppLauncher.runUntil(apply, null, 2500);
        ((EditText) apply.findViewById(R.id.input_field)).setText("12345");
        apply.findViewById(R.id.submit_button).performClick();
        assertEquals(apply.getString(R.string.error_pay_password_less), ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.input_field)).setText("123456");
        apply.findViewById(R.id.submit_button).performClick();
        Activity limit = AppLauncher.runUntil(apply, null, 3000);
        ((android.widget.RadioGroup) limit.findViewById(R.id.limit_group)).check(R.id.limit_100);
        limit.findViewById(R.id.confirm_button).performClick();
        runWithClock(3000); // the home page behind scrolls back to refresh on the new card, as frames go by
        assertTrue(ShadowToast.showedToast("开通成功"));
        JsonObject card = server.store().find("memberCards", "username", "13800000003");
        assertNotNull(card);
        assertEquals("7c4a8d09ca3762af61e59520943dc26494f8941b", card.get("paypassword").getAsString());
        assertEquals("10000", card.get("maxPay").getAsString());
        // the pay code closed on the new card; opened again, it shows the card's code
        assertTrue(payCode.isFinishing());
        Activity again = AppLauncher.runUntil(open(600), ParticularIntentActivity.class, 3000);
        AppLauncher.runUntil(again, null, 2500);
        assertTrue(((TextView) again.findViewById(R.id.pay_code_tv)).getText().toString().startsWith("28"));
    }

    @Test
    public void cardFormsBackAndEyeShowAndWork() throws Exception {
        Activity verify = cardVerify();
        field(verify.findViewById(R.id.code_input)).setText(smsCode("13800000003"));
        Activity apply = AppLauncher.runUntil(verify, ParticularIntentActivity.class, 4000);
        AppLauncher.runUntil(apply, null, 2500);
        ((EditText) apply.findViewById(R.id.input_field)).setText("123");
        View grid = apply.findViewById(R.id.password_keyboard);
        assertEquals("●|●|●||||", cells(grid));
        // back and eye each show a picture of their own at a finger's size, not across the screen
        android.widget.ImageView eye = apply.findViewById(R.id.password_eye_button), back = apply.findViewById(R.id.title_back_button);
        float dp = apply.getResources().getDisplayMetrics().density;
        for (android.widget.ImageView button : new android.widget.ImageView[]{eye, back}) {
            assertTrue(button.getDrawable() != null && button.getWidth() >= 48 * dp && button.getWidth() < apply.getWindow().getDecorView().getWidth() / 2);
        }
        assertTrue(eye.getDrawable().getConstantState() != back.getDrawable().getConstantState());
        tapShown(eye);
        assertEquals("1|2|3||||", cells(grid));
        tapShown(eye);
        assertEquals("●|●|●||||", cells(grid));
        tapShown(back);
        assertTrue(apply.isFinishing());
    }

    @Test
    public void payGateSaysWhatItAsksAndShowsADotPerDigitTyped() throws Exception {
        signIn("13800000001");
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(600).launch();
        AppLauncher.runUntil(home, null, 2500);
        android.app.Dialog gate = dialog(home, "dialog").getDialog();
        TextView word = cn.telvobex.launch.SignedInJobs.text(gate.getWindow().getDecorView(), "请输入6位支付密码");
        assertTrue(word.isShown() && word.getWidth() > 0);
        View grid = gate.findViewById(R.id.pay_psw_view);
        assertEquals("||||||", cells(grid));
        field(grid).setText("12");
        assertEquals("●|●|||||", cells(grid));
        TextView close = gate.findViewById(R.id.close_view);
        assertTrue(close.getText().toString().equals("关闭") && close.getHeight() >= 48 * close.getResources().getDisplayMetrics().density);
        tapShown(close);
        assertTrue(!gate.isShowing());
    }

    /** What the six cells of a pay-password grid show, each followed by "|"; each cell shown, 40dp wide or more. */
    private static String cells(View grid) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) grid).getChildCount(); i++) {
            View child = ((ViewGroup) grid).getChildAt(i);
            if (child instanceof ViewGroup) shown.append(cells(child));
            else if (child instanceof TextView && !(child instanceof EditText)) {
                assertTrue(child.isShown() && child.getHeight() > 0 && child.getWidth() >= 40 * child.getResources().getDisplayMetrics().density);
                shown.append(((TextView) child).getText()).append('|');
            }
        }
        return shown.toString();
    }

    /** Signed in as the demo user, taps a row of the pay settings (605) and returns the screen it opens. */
    private Activity paySetting(int row, Class<?> screen) throws Exception {
        signIn("13800000001");
        Activity settings = open(605);
        settings.findViewById(row).performClick();
        return AppLauncher.runUntil(settings, screen, 3000);
    }

    /** From the pay settings' 忘记支付密码, the texted code typed: the reset screen it opens. */
    private Activity payPasswordReset() throws Exception {
        Activity verify = paySetting(R.id.forget_password_row, VerifyCodeActivity.class);
        AppLauncher.runUntil(verify, null, 2500);
        field(verify.findViewById(R.id.code_input)).setText(smsCode("13800000001"));
        return AppLauncher.runUntil(verify, ForgetPayPwdActivity.class, 4000);
    }

    @Test
    public void payPasswordIsResetWithTheSmsCode() throws Exception {
        Activity reset = payPasswordReset();
        assertTrue(cn.telvobex.launch.SignedInJobs.text(reset.getWindow().getDecorView(), "请输入6位新支付密码").isShown());
        field(reset.findViewById(R.id.pay_password_view)).setText("6543");
        reset.findViewById(R.id.confirm_button).performClick();
        assertEquals(reset.getString(R.string.error_pay_password_less), ShadowToast.getTextOfLatestToast());
        field(reset.findViewById(R.id.pay_password_view)).setText("654321");
        reset.findViewById(R.id.confirm_button).performClick();
        AppLauncher.runUntil(reset, null, 2500);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("dd5fef9c1c1da1394d6d34b248c51be2ad740840", card("880000000001").get("paypassword").getAsString());
    }

    @Test
    public void payPasswordResetSendsAnotherCodeOnceItsCountdownEnds() throws Exception {
        Activity reset = payPasswordReset();
        TextView getCode = reset.findViewById(R.id.get_code_button);
        tap(getCode);
        AppLauncher.runUntil(reset, null, 2500);
        int sent = server.store().list("smsCodes").size();
        // the countdown runs its two minutes out, then the button offers to send again
        for (int i = 0; i < 150 && !"重新获取".equals(getCode.getText().toString()); i++) AppLauncher.idle(1000);
        assertEquals("重新获取", getCode.getText().toString());
        tap(getCode);
        AppLauncher.runUntil(reset, null, 2500);
        assertEquals(sent + 1, server.store().list("smsCodes").size());
    }

    /** A finger's tap in the middle of the view: down and up, as the screen gets them. */
    private static void tap(View view) {
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(android.os.SystemClock.uptimeMillis(), android.os.SystemClock.uptimeMillis(), action, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        }
        AppLauncher.idle(30);
    }

    @Test
    public void passwordFreeLimitIsSwitchedOnAndChanged() throws Exception {
        Activity avoid = paySetting(R.id.avoid_password_row, AvoidPasswordSettingActivity.class);
        avoid.findViewById(R.id.switch_btn).performClick();
        AppLauncher.runUntil(avoid, null, 2500);
        assertEquals("1", card("880000000001").get("useMaxPay").getAsString());
        avoid.findViewById(R.id.ll_avoid_password).performClick();
        Activity update = AppLauncher.runUntil(avoid, UpdateAvoidPasswordActivity.class, 3000);
        ViewGroup form = (ViewGroup) ((ViewGroup) update.findViewById(android.R.id.content)).getChildAt(0);
        form.getChildAt(1).performClick(); // "确定" with no limit chosen
        assertEquals("请选择免密额度", ShadowToast.getTextOfLatestToast());
        ((android.widget.RadioGroup) form.getChildAt(0)).check(2); // 100元/笔
        form.getChildAt(1).performClick();
        AppLauncher.runUntil(update, null, 2500);
        assertEquals("10000", card("880000000001").get("maxPay").getAsString());
        assertTrue(update.isFinishing());
    }

    /** The transfer page, from 6041's 转账. */
    private Activity transferPage() throws Exception {
        Activity transferHome = AppLauncher.runUntil(open(6041), ParticularIntentActivity.class, 3000);
        transferHome.findViewById(R.id.shortcut_604).performClick();
        return AppLauncher.runUntil(transferHome, null, 3000);
    }

    /** On the transfer page, sends this amount to the phone, confirmed with the pay password; the screen that follows. */
    private Activity send(Activity transfer, String phone, String amount) throws Exception {
        return send(transfer, phone, amount, false);
    }

    /** As above; turned, the screen is turned (made again from its saved state) before the password is entered. */
    private Activity send(Activity transfer, String phone, String amount, boolean turned) throws Exception {
        ((EditText) transfer.findViewById(R.id.phone_edit)).setText(phone);
        transfer.findViewById(R.id.next_button).performClick();
        Activity detail = AppLauncher.runUntil(transfer, TransferAccountsDetailNewActivity.class, 3000);
        AppLauncher.runUntil(detail, null, 2500);
        assertTrue((((EditText) detail.findViewById(R.id.payCount)).getInputType() & android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL) != 0);
        ((EditText) detail.findViewById(R.id.payCount)).setText(amount);
        detail.findViewById(R.id.payNext).performClick();
        AppLauncher.runUntil(detail, null, 2000);
        dialog(detail, "transterorderdialog").getView().findViewById(R.id.pay).performClick();
        AppLauncher.runUntil(detail, null, 2000);
        if (turned) { // the screen turns while the dialog is open
            detail = ((org.robolectric.android.controller.ActivityController<?>) org.robolectric.util.ReflectionHelpers.getField(
                    Shadows.shadowOf(detail), "controller")).recreate().get();
            AppLauncher.idle(500);
            assertEquals(amount + ".00", ((TextView) dialog(detail, "transfer").getView().findViewById(R.id.amount_tv)).getText().toString());
        }
        assertTrue(cn.telvobex.launch.SignedInJobs.text(dialog(detail, "transfer").getView(), "请输入6位支付密码").isShown());
        field(dialog(detail, "transfer").getView().findViewById(R.id.pay_psw_view)).setText("123456");
        return AppLauncher.runUntil(detail, TransferAccountsSuccessActivity.class, 4000);
    }

    @Test
    public void transferMovesMoneyToTheRecipientAndShowsInTheRecords() throws Exception {
        signIn("13800000001");
        Activity transfer = transferPage();
        ((EditText) transfer.findViewById(R.id.phone_edit)).setText("13800000009");
        transfer.findViewById(R.id.next_button).performClick();
        AppLauncher.runUntil(transfer, null, 2500);
        assertEquals("该用户不存在", ShadowToast.getTextOfLatestToast());
        Activity done = send(transfer, "13800000002", "10");
        assertTrue(done instanceof TransferAccountsSuccessActivity);
        assertEquals("90.00", card("880000000001").get("balance").getAsString());
        assertEquals("30.00", card("880000000002").get("balance").getAsString());
        assertEquals("-10.00", server.store().find("cardRecords", "type", "1").get("propay").getAsString());
        Activity again = AppLauncher.runUntil(open(6041), null, 3000); // the transfer page lists the recipient now
        assertTrue(AppLauncher.shows(AppLauncher.root(again), "示范企业管理员"));
        // its back button shows its picture and closes the page
        android.widget.ImageView back = (android.widget.ImageView) again.findViewById(R.id.back_button);
        assertTrue(back.isShown() && back.getWidth() > 0 && back.getHeight() > 0 && back.getDrawable() != null);
        back.performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void transferGoesThroughWhenThePasswordIsEnteredOnATurnedScreen() throws Exception {
        signIn("13800000001");
        assertTrue(send(transferPage(), "13800000002", "10", true) instanceof TransferAccountsSuccessActivity);
        assertEquals("90.00", card("880000000001").get("balance").getAsString());
    }

    @Test
    public void payCardShowsItsNumberAndBalance() throws Exception {
        signIn("13800000001");
        Activity card = AppLauncher.runUntil(open(18), null, 2500);
        assertTrue(AppLauncher.shows(card.getWindow().getDecorView(), "卡号：880000000001"));
        assertTrue(AppLauncher.shows(card.getWindow().getDecorView(), "¥100.00"));
        cn.telvobex.launch.SignedInJobs.text(card.getWindow().getDecorView(), "充值").performClick();
        Activity recharge = pastTheGate(card);
        assertEquals("the button named 充值 opens the recharge (603)", "603",
                ((cn.telvobex.feparks.function.main.base.WidgetEvent) recharge.getIntent().getParcelableExtra("event")).getItemCode());
    }

    /** Picks this year and month in the bill screen's month picker. */
    private static void pickMonth(Activity screen, int year, int month) {
        screen.findViewById(R.id.bill_date_text).performClick();
        AppLauncher.idle(100);
        android.app.AlertDialog picker = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ViewGroup wheels = (ViewGroup) ((android.widget.NumberPicker) first(picker.getWindow().getDecorView(), android.widget.NumberPicker.class)).getParent();
        ((android.widget.NumberPicker) wheels.getChildAt(0)).setValue(year);
        ((android.widget.NumberPicker) wheels.getChildAt(1)).setValue(month);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static View first(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void propertyBillOfAPickedMonthAndItsDetail() throws Exception {
        signIn("13800000001");
        Activity bill = open(-104);
        pickMonth(bill, 2026, 11); // a month without bills
        AppLauncher.runUntil(bill, null, 2500);
        assertEquals("2026-11", server.last("CheckBillRequest").param("date"));
        assertEquals(bill.getString(R.string.empty_hint), ((TextView) bill.findViewById(R.id.bill_empty_text)).getText().toString());
        pickMonth(bill, 2026, 12);
        AppLauncher.runUntil(bill, null, 2500);
        assertTrue(AppLauncher.shows(AppLauncher.root(bill), "物业费"));
        assertTrue(AppLauncher.shows(bill.getWindow().getDecorView(), "1200.00"));
        Shadows.shadowOf(bill).clickMenuItem(R.id.bill_detail_menu_f1);
        Activity detail = AppLauncher.runUntil(bill, BillDetailListActivity.class, 3000);
        AppLauncher.runUntil(detail, null, 2500);
        assertTrue(AppLauncher.shows(AppLauncher.root(detail), "¥1200.00"));
    }

    @Test
    public void anotherMonthsBillShowsItsOwnDetail() throws Exception {
        server.store().add("bills", com.google.gson.JsonParser.parseString("{\"date\": \"2026-11\", \"billInfo\": {\"count\": \"1\", \"clientInfo\": {\"bankList\": []},"
                + " \"detailList\": [{\"type\": \"水费\", \"money\": \"345.60\", \"wyqs\": \"0.00\", \"znj\": \"0.00\", \"yjk\": \"345.60\"}]}}"));
        signIn("13800000001");
        Activity bill = open(-104);
        pickMonth(bill, 2026, 12);
        AppLauncher.runUntil(bill, null, 2500);
        assertTrue(AppLauncher.shows(bill.getWindow().getDecorView(), "1200.00"));
        pickMonth(bill, 2026, 11);
        AppLauncher.runUntil(bill, null, 2500);
        assertTrue(AppLauncher.shows(bill.getWindow().getDecorView(), "345.60"));
        assertTrue(!AppLauncher.shows(bill.getWindow().getDecorView(), "1200.00"));
    }

    @Test
    public void receiptsListTheMoneyOthersSent() throws Exception {
        // 13800000002 (示范企业管理员), who has a card, transfers to the demo user, then signs out in the settings
        signIn(AppLauncher.startToLogin(), "13800000002", "admin1234");
        assertTrue(send(transferPage(), "13800000001", "8") instanceof TransferAccountsSuccessActivity);
        Activity settings = AppLauncher.runUntil(open(806), null, 2500);
        settings.findViewById(R.id.logout_btn).performClick();
        // the home page is singleTask: Android hands the sign-out's intent to the running one, which opens the login screen
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(home, "onNewIntent", org.robolectric.util.ReflectionHelpers.ClassParameter.from(
                android.content.Intent.class, Shadows.shadowOf(home.getApplication()).getNextStartedActivity()));
        signIn(AppLauncher.runUntil(home, LoginNewActivity.class, 5000), "13800000001", "demo1234");
        Activity receipts = AppLauncher.runUntil(open(6071), ParticularIntentActivity.class, 3000);
        AppLauncher.runUntil(receipts, null, 2500);
        assertTrue(AppLauncher.shows(receipts.getWindow().getDecorView(), "示范企业管理员"));
        assertTrue(AppLauncher.shows(receipts.getWindow().getDecorView(), "8.00"));
    }

    @Test
    public void rechargeOrdersAnAlipayPaymentThatStaysUnpaid() throws Exception {
        signIn("13800000001");
        Activity recharge = open(603);
        assertTrue(((android.widget.RadioButton) recharge.findViewById(R.id.one_hundred)).isChecked()); // the screen opens on 100
        ((EditText) recharge.findViewById(R.id.other_amount)).setText("0");
        recharge.findViewById(R.id.recharge_btn).performClick();
        assertEquals("充值金额不能为0", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.other_amount)).setText("");
        tapShown(recharge.findViewById(R.id.recharge_btn));
        AppLauncher.runUntil(recharge, null, 2000);
        tapShown(recharge.findViewById(R.id.ali_pay_layout));
        tapShown(recharge.findViewById(R.id.pay_type_confirm_btn));
        AppLauncher.runUntil(recharge, null, 6000);
        assertEquals("请安装支付宝客户端!", ShadowToast.getTextOfLatestToast());
        JsonObject order = server.store().find("payOrders", "cardNo", "880000000001");
        assertEquals("100.00", order.get("total_fee").getAsString());
        assertEquals("100.00", card("880000000001").get("balance").getAsString());
    }

    @Test
    public void rechargeThroughThePayServiceAsksToBindThePhoneWithItsCode() throws Exception {
        // the park recharges through the pay service (isOpenTsy), whose account the user hasn't bound yet
        JsonObject methods = server.store().object("payMethods");
        methods.addProperty("isOpenTsy", "1");
        server.store().put("payMethods", methods);
        signIn("13800000001");
        Activity recharge = open(603);
        tapShown(recharge.findViewById(R.id.recharge_btn));
        Activity bind = AppLauncher.runUntil(recharge, RechargeBindingPhoneActivity.class, 3000);
        assertEquals("13800000001", ((EditText) bind.findViewById(R.id.edit_text_number_input)).getText().toString());
        ((EditText) bind.findViewById(R.id.partitioned_edittext)).setText("0000"); // no code was sent
        tapShown(bind.findViewById(R.id.label_container));
        AppLauncher.runUntil(bind, null, 2500);
        assertEquals("/pay/feparks/fepayBind/bindPhone", server.last("TransToFePayServerRequest").param("action"));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(!bind.isFinishing());
    }

    @Test
    public void trafficPackagesLoadForAPhoneNumber() throws Exception {
        signIn("13800000001");
        Activity traffic = open(14);
        EditText phone = traffic.findViewById(R.id.phone_edt);
        phone.setText("1380000");
        assertTrue(AppLauncher.shows(traffic.getWindow().getDecorView(), "手机号码格式错误!"));
        phone.setText("13800000001");
        AppLauncher.runUntil(traffic, null, 2500);
        assertEquals("13800000001", server.last("FlowPackageListRequest").param("mobile"));
        traffic.findViewById(R.id.pay_type_ali).performClick();
        ShadowToast.reset(); // the toast awaited is the pay button's, not one the home page left
        traffic.findViewById(R.id.pay_btn).performClick();
        // PayTask.pay runs on its own thread, as long as the SDK takes to find no Alipay
        for (int i = 0; i < 40 && ShadowToast.getTextOfLatestToast() == null; i++) AppLauncher.runUntil(traffic, null, 500);
        // the Alipay SDK finds no Alipay app here: the order stays unpaid
        assertEquals("请安装支付宝客户端!", ShadowToast.getTextOfLatestToast());
        JsonObject order = server.store().find("payOrders", "method", "alipay");
        assertEquals("unpaid", order.get("status").getAsString());
    }

    @Test
    public void trafficPackagesLoadForANumberTypedWithASpace() throws Exception {
        signIn("13800000001");
        Activity traffic = open(14);
        ((EditText) traffic.findViewById(R.id.phone_edt)).setText("13800000001 ");
        AppLauncher.runUntil(traffic, null, 2500);
        assertEquals("13800000001", server.last("FlowPackageListRequest").param("mobile"));
        // the packages came in: the page's loading mask is gone
        assertTrue(!traffic.findViewById(R.id.loading_mask_view).isShown());
    }

    @Test
    public void enterpriseCostsAndCostReportShow() throws Exception {
        signIn("13800000001");
        Activity costs = open(17);
        assertTrue(AppLauncher.shows(costs.getWindow().getDecorView(), "物业费  ¥1500.00"));
        assertTrue(AppLauncher.shows(costs.getWindow().getDecorView(), "本月应缴   ¥2460.00"));
        assertTrue(AppLauncher.shows(AppLauncher.root(costs), "A栋301")); // the month's cost rows
        costs.findViewById(R.id.bill_header_action_button).performClick(); // 账单明细: the month's cost page
        Activity page = AppLauncher.runUntil(costs, null, 2500);
        assertTrue(Shadows.shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl()
                .startsWith(server.url() + "/mobilev4/homepage/costDetail?date=" + new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date())));
        costs.finish();
        Activity report = open(53);
        View root = report.getWindow().getDecorView();
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 2280, android.graphics.Bitmap.Config.ARGB_8888)));
        assertTrue(AppLauncher.shows(root, "加载中…")); // the list's footer, hidden once the report is in
        assertTrue(!visibleText(root, "加载中…"));
        assertEquals(2, ((cn.telvobex.support.view.swiperefresh.LoadMoreAdapter<?>) ((android.support.v7.widget.RecyclerView) first(root,
                android.support.v7.widget.RecyclerView.class)).getAdapter()).getItems().size()); // the enterprise's reports, not another's
    }

    @Test
    public void aScannedSellerIsPaidAndTheBillShows() throws Exception {
        signIn("13800000001");
        Activity payCode = AppLauncher.runUntil(open(600), ParticularIntentActivity.class, 3000);
        AppLauncher.runUntil(payCode, null, 2500);
        Shadows.shadowOf(payCode.getApplication()).grantPermissions(android.Manifest.permission.CAMERA); // the user allows the camera
        tapShown(payCode.findViewById(R.id.menu_scan).findViewById(R.id.layout)); // 扫一扫
        Activity scan = AppLauncher.runUntil(payCode, null, 3000);
        cn.telvobex.feparks.function.pay.ui.CaptureFragment capture = null;
        for (android.support.v4.app.Fragment f : ((FragmentActivity) scan).getSupportFragmentManager().getFragments()) {
            if (f instanceof cn.telvobex.feparks.function.pay.ui.CaptureFragment) capture = (cn.telvobex.feparks.function.pay.ui.CaptureFragment) f;
        }
        android.view.SurfaceView preview = scan.findViewById(R.id.surface_view); // the system makes the preview's surface
        org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = Shadows.shadowOf(preview).getFakeSurfaceHolder();
        for (android.view.SurfaceHolder.Callback callback : new java.util.ArrayList<>(holder.getCallbacks())) callback.surfaceCreated(holder);
        // no camera here: the decoder's text reaches the scan screen as the decoder hands it on
        capture.onScanResult(new com.google.zxing.Result("{\"comID\":\"M001\",\"devID\":\"D01\"}", null, null,
                com.google.zxing.BarcodeFormat.QR_CODE), new android.os.Bundle());
        // the scan screen closed with its result, which Android hands back to the pay code screen
        Shadows.shadowOf(payCode).receiveResult(scan.getIntent(), Shadows.shadowOf(scan).getResultCode(), Shadows.shadowOf(scan).getResultIntent());
        Activity seller = AppLauncher.runUntil(payCode, Pay2SellerActivity.class, 3000);
        AppLauncher.runUntil(seller, null, 2500);
        assertTrue(AppLauncher.shows(seller.getWindow().getDecorView(), "收款方：园区咖啡"));
        assertTrue((((EditText) seller.findViewById(R.id.amount_edit)).getInputType() & android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL) != 0);
        ((EditText) seller.findViewById(R.id.amount_edit)).setText("18.6");
        seller.findViewById(R.id.next_button).performClick();
        assertTrue(cn.telvobex.launch.SignedInJobs.text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "请输入6位支付密码").isShown());
        field(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.pay_psw_view)).setText("123456");
        Activity bill = AppLauncher.runUntil(seller, BillDetailActivity.class, 4000);
        assertTrue(AppLauncher.shows(bill.getWindow().getDecorView(), "18.60元"));
        assertEquals("81.40", card("880000000001").get("balance").getAsString());
        // 付款成功: the screen hides its done button (完成), and its 继续支付 leaves, as the bar's back does
        assertTrue(!bill.findViewById(R.id.ok_btn).isShown());
        tapShown(bill.findViewById(R.id.pay_continue_btn));
        assertTrue(bill.isFinishing());
    }

    @Test
    public void collectionCodeAsksForTheAmountSet() throws Exception {
        signIn("13800000001");
        Activity code = open(607);
        assertNotNull(((android.widget.ImageView) code.findViewById(R.id.collect_qr_image)).getDrawable());
        code.findViewById(R.id.set_amount_button).performClick();
        Activity amount = AppLauncher.runUntil(code, null, 2500);
        amount.findViewById(R.id.confirm_button).performClick();
        assertEquals("请输入收款金额", ShadowToast.getTextOfLatestToast());
        ((EditText) amount.findViewById(R.id.collect_amount_input)).setText("8.8");
        ((EditText) amount.findViewById(R.id.collect_remark_input)).setText("午餐");
        amount.findViewById(R.id.confirm_button).performClick();
        assertTrue(amount.isFinishing());
        // Android hands the amount back to the code screen, which shows the code for it
        Shadows.shadowOf(code).receiveResult(amount.getIntent(), Shadows.shadowOf(amount).getResultCode(), Shadows.shadowOf(amount).getResultIntent());
        assertEquals("¥8.80", ((TextView) code.findViewById(R.id.collect_amount_text)).getText().toString());
        assertEquals("午餐", ((TextView) code.findViewById(R.id.collect_remark_text)).getText().toString());
    }

    private static boolean visibleText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (visibleText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
