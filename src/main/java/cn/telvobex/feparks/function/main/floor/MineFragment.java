/*
 * Runs the "mine" tab: it shows the current user, the points balance and an unread-message marker,
 * and opens the settings, order, address, topic and web pages behind each row. initFragment binds
 * the user, registers on EventBus, loads points and wires the row click listeners. Points and
 * messages reload when the tab is shown again, and messages also reload on each resume. Loaded
 * messages become a BooleanFlag post, and the handler here toggles the marker from it. The
 * order-list row first asks the server for a shop link, then opens it on success or failure,
 * keeping the previous link when the reply is empty.
 */
package cn.telvobex.feparks.function.main.floor;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.api.ApiTransformer;
import cn.telvobex.feparks.api.ResponseObserver;
import cn.telvobex.feparks.databinding.UserBinding;
import cn.telvobex.feparks.function.login.LoginForVisitorActivity;
import cn.telvobex.feparks.function.login.fragment.VisitorLoginDialogActivity;
import cn.telvobex.feparks.function.main.ParticularIntentActivity;
import cn.telvobex.feparks.function.main.base.TopmessagesResponse;
import cn.telvobex.feparks.function.main.model.FloorModel;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.notification.NotificationDetailListActivity;
import cn.telvobex.feparks.function.register.ParkListActivity;
import cn.telvobex.feparks.function.resourcev5.OrderActivity;
import cn.telvobex.feparks.function.setting.AddressListActivity;
import cn.telvobex.feparks.function.setting.MyActListActivity;
import cn.telvobex.feparks.function.setting.SysSettingActivity;
import cn.telvobex.feparks.function.setting.UserInfoActivity;
import cn.telvobex.feparks.function.topicv4.MyTopicMainActivity;
import cn.telvobex.feparks.model.event.BooleanFlag;
import cn.telvobex.feparks.model.event.Dummy;
import cn.telvobex.feparks.model.event.LoginEvent;
import cn.telvobex.feparks.model.event.StringPair;
import cn.telvobex.feparks.model.protocol.setting.GetShopUrlRequest;
import cn.telvobex.feparks.model.protocol.setting.GetShopUrlResponse;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.model.vo.pointmall.HomePageBean;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.StatusBarUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;

import com.baidu.mobstat.StatService;

import de.greenrobot.event.EventBus;

public class MineFragment extends BaseFragment<UserBinding> {
    /**
     * Default used until a GetShopUrlRequest reply carries a non-empty value. Replies only
     * overwrite it, so the last good value is kept.
     */
    private String shopUrl = "http://shop.example/wap/sso.html?ssoLoginOrder=1";

    /**
     * Each row is mapped to one opener; myOrderListLayout does not open a page directly but starts
     * the shop-link request.
     */
    private void bindClickListeners() {
        binding.headIcon.setOnClickListener(this::openUserInfo);
        binding.switchPark.setOnClickListener(this::openParkList);
        binding.myOrderLayout.setOnClickListener(this::openOrders);
        binding.myInfoMessageLayout.setOnClickListener(this::openNotifications);
        binding.paySettingLayout.setOnClickListener(this::openMemberCenter);
        binding.myTopicLayout.setOnClickListener(this::openTopics);
        binding.myPackageLayout.setOnClickListener(this::openMyActivities);
        binding.myOrderListLayout.setOnClickListener(this::requestShopUrl);
        binding.mallShopLayout.setOnClickListener(this::openCouponPage);
        binding.addressLayout.setOnClickListener(this::openAddressList);
        binding.contactLayout.setOnClickListener(this::openContactUs);
        binding.settingLayout.setOnClickListener(this::openSettings);
    }

    private void openSettings(View view) {
        startActivity(SysSettingActivity.newIntent(getActivity()));
    }

    private static void onMessageError(Throwable throwable) throws Exception {

    }

    private static void postUnreadStatus(TopmessagesResponse topmessagesResponse) throws Exception {

        // A read flag of "1" posts false, which hides the marker; any other value posts true.
        boolean b = TextUtils.equals("1", topmessagesResponse.isRead());

        EventBus.getDefault().post(new BooleanFlag(!b));

    }

    private void openMyOrders() {
        // Reached from both onResponse and onFailure of the shop-link request, so it closes the
        // loading dialog itself. It shows a server-error toast instead of opening the page when
        // shopUrl is empty.
        hiddenLoadingDialog();
        if (StringUtils.isEmpty(shopUrl)) {
            ToastUtils.show("服务器错误，无法打开我的订单");
        } else {
            new WidgetEventMapper.WidgetEventBuilder(getActivity()).setItemCodeFromInt(50)
                    .setUrl(shopUrl)
                    .setTitle("我的订单")
                    .launch();
        }
    }

    private void openContactUs(View view) {
        // Item code 0 with the contact URL from HttpApiManager and the contact title.
        new WidgetEventMapper.WidgetEventBuilder(getActivity()).setItemCodeFromInt(0)
                .setUrl(HttpApiManager.getContactUrl())
                .setTitle(getString(R.string.hd_lxwm))
                .launch();
    }

    private void bindUserInfo() {
        binding.setUser(UserManager.getInstance().getUser());
    }

    private void openAddressList(View view) {
        startActivity(AddressListActivity.newIntent(getActivity(), true));
    }

    private void loadMessages() {
        // The success path forwards each response to postUnreadStatus, and errors go to
        // onMessageError; the subscription is not kept.
        new FloorModel().getMessageList().subscribe(
                topmessagesResponse -> {
                    postUnreadStatus(topmessagesResponse);
                },
                throwable -> {
                    onMessageError(throwable);
                });
    }

    private void openCouponPage(View view) {
        new WidgetEventMapper
                .WidgetEventBuilder(getActivity())
                .setItemCodeFromInt(19)
                .launch();
    }

    private void loadIntegral() {

        // Queries the points endpoint with the encoded open key and 1, passing the result through
        // ApiTransformer into the observer below.
        HttpApiManager.getDefaultApi().getDynamicApi(OpenKeyUtils.getEncodedOpenKey(), 1)
                .compose(new ApiTransformer<HomePageBean>(null))
                .subscribe(new ResponseObserver<HomePageBean>() {

                    @Override
                    public void onNext(HomePageBean value) {
                        // Forwards to onSuccess, so the display update runs for each emitted
                        // value.
                        onSuccess(value);
                    }

                    @Override
                    public void onSuccess(HomePageBean response) {


                        super.onSuccess(response);
                        // Shows the integral followed by 分; for example, 120 gives "120分". The
                        // field is then made visible, and on error it is hidden, so a failed load
                        // never leaves the previous number on screen.
                        binding.integralNums.setText(response.getIntegral() + "分");
                        binding.integralNums.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        binding.integralNums.setVisibility(View.GONE);
                    }

                });
    }

    private void requestShopUrl(View view) {
        // The dialog opened here is closed in openMyOrders or onFailure.
        showLoadingDialog();
        request(new GetShopUrlRequest(), GetShopUrlResponse.class);
    }

    private void openMyActivities(View view) {
        startActivity(MyActListActivity.newIntent(getActivity()));
    }

    private void openTopics(View view) {
        // Login type 6 goes to the visitor login dialog instead of the topic list.
        startActivity(6 == UserManager.getInstance().getUser().getLoginType() ? VisitorLoginDialogActivity.LaunchIntents.newIntent(getActivity()) : MyTopicMainActivity.createIntent(getActivity()));
    }

    private void openMemberCenter(View view) {
        new WidgetEventMapper
                .WidgetEventBuilder(getActivity())
                .setItemCodeFromInt(605)
                .launch();
    }


    private void openNotifications(View view) {
        startActivity(NotificationDetailListActivity.newIntent(getActivity()));
    }

    private void openOrders(View view) {
        startActivity(OrderActivity.myOrderIntent(getActivity()));
    }

    private void openParkList(View view) {
        startActivity(ParkListActivity.newIntent(getActivity(), false));
    }

    private void openUserInfo(View view) {
        // User type "3" goes to the visitor login screen instead of the profile.
        startActivity("3".equals(UserManager.getInstance().getUser().getUserType()) ? LoginForVisitorActivity.createIntent(getActivity()) : UserInfoActivity.newIntent(getActivity()));
    }


    @Override
    public int getLayout() {
        return R.layout.my_info_fragment;
    }

    @Override
    public void initFragment() {
        // Status bar styling is applied only when hosted by ParticularIntentActivity.
        if (getActivity() instanceof ParticularIntentActivity) {
            StatusBarUtils.setStatusBar(getActivity(), null);
            StatusBarUtils.setStatusBarMode(getActivity());
        }
        UserVO user = UserManager.getInstance().getUser();
        // Only makes the switch visible, for user type "1" or when getCanChange is 1. It is never
        // hidden here, so otherwise the layout's default applies.
        if ("1".equals(user.getUserType()) || user.getCanChange() == 1) {
            binding.switchPark.setVisibility(View.VISIBLE);
        }
        binding.setUser(user);
        // Registered so the onEventMainThread handlers below receive park, login, refresh and
        // unread posts.
        EventBus.getDefault().register(this);
        // Points are fetched only with an attached activity, because loadIntegral sits inside this
        // guard.
        if (null != getActivity()) {
            StatService.onPageStart(getActivity(), "我的");
            loadIntegral();
        }

        bindClickListeners();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item is handled here; every other item goes to the base handling.
        if (item.getItemId() == R.id.menu_setting) {
            startActivity(SysSettingActivity.newIntent(getActivity()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // =================================================== Listeners ===================================================
    public void onEventMainThread(StringPair stringPair) {
        // After a park switch, the user is rebound and the park-name label is set directly from
        // the user.
        bindUserInfo();
        binding.parkName.setText(UserManager.getInstance().getUser().getParkName());
    }

    public void onEventMainThread(Dummy dummy) {
        bindUserInfo();
    }

    public void onEventMainThread(LoginEvent loginEvent) {
        bindUserInfo();
    }

    public void onEventMainThread(BooleanFlag event) {
        // BooleanFlag posts come from loadMessages here and from the home page after each load;
        // true shows the marker and false hides it.
        if (binding.myInfoNewMessageImg != null) {
            binding.myInfoNewMessageImg.setVisibility(event.isEnabled() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view reloads messages and points. onResume loads messages too, so both
        // resume and unhide refresh the marker.
        if (!hidden) {
            if (null != getActivity()) {
                loadMessages();
                StatService.onPageStart(getActivity(), "我的");
                loadIntegral();
            }
        } else {
            if (null != getActivity()) {
                StatService.onPageEnd(getActivity(), "我的");
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        loadMessages();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        // Only the shop-link reply is handled here. An empty url keeps the current shopUrl, and
        // the page still opens.
        if (request instanceof GetShopUrlRequest) {
            GetShopUrlResponse shopResponse = (GetShopUrlResponse) response;
            if (StringUtils.isNotEmpty(shopResponse.getUrl())) {
                shopUrl = shopResponse.getUrl();
            }
            openMyOrders();
        }
    }

    @Override
    protected void onFailure(Request request, String errorCode, String message) {
        // A failed shop-link request still opens the page with the current shopUrl; other failures
        // get the base handling.
        if (request instanceof GetShopUrlRequest) {
            hiddenLoadingDialog();
            openMyOrders();
        } else {
            super.onFailure(request, errorCode, message);
        }
    }
}
