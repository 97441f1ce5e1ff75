/*
 * Lets the user pick a park, either to hand it back to a caller that opened the screen for a
 * result or to switch the logged-in user to it. onCreate sends the full-list request (type "0").
 * Its reply fills the list and starts AMap location, and each fix passes through the handler into
 * a nearby request (type "1") carrying the coordinates, which also stops location. Search text
 * filters both lists. Picking a park saves it on the user and sends a ChangeParkRequest, whose
 * reply updates the server URL, user flags and enterprise id.
 */
package cn.telvobex.feparks.function.register;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AbsListView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ParkListBinding;
import cn.telvobex.feparks.function.main.PersonalHomePageActivity;
import cn.telvobex.feparks.function.register.nearby.NearbyParkAdapter;
import cn.telvobex.feparks.function.register.sort.ParkNameComparator;
import cn.telvobex.feparks.function.setting.MyHeadActivity;
import cn.telvobex.feparks.model.event.StringPair;
import cn.telvobex.feparks.model.event.Tag;
import cn.telvobex.feparks.model.protocol.ChangeParkRequest;
import cn.telvobex.feparks.model.protocol.ChangeParkResponse;
import cn.telvobex.feparks.model.protocol.ParksListRequest;
import cn.telvobex.feparks.model.protocol.ParksListResponse;
import cn.telvobex.feparks.model.vo.ParkVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.location.LocationFormatter;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.utils.ActivityUtils;
import cn.telvobex.support.utils.LocationUtils;
import cn.telvobex.support.utils.ParkHelper;
import cn.telvobex.support.utils.ServerUrlManager;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.dialog.ConfirmDialogFragment;
import cn.telvobex.support.view.launcher.AppLogoHelper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;

public class ParkListActivity extends BaseActivity implements NearbyParkAdapter.ParkActionListener, LoadingMaskView.OnReloadListener, AMapLocationListener {

    private static final String TAG = ParkListActivity.class.getSimpleName();
    public static int REQUEST_CODE = 102;
    public static String EXTRA_CHOOSE_PARK = "CHOOSE_PARK";
    public static String EXTRA_IS_REGISTER = "IS_REGISTER";
    private NearbyParkAdapter adapter;
    private ParkListBinding binding;
    /**
     * Counts denied permission requests; onResume stops asking once this reaches 2.
     */
    private int permissionDeniedCount;
    private ParkVO selectedPark;
    private boolean isRegister;
    /**
     * Full list from the type "0" reply. It stays free of the "#" placeholder because showParkList
     * is only ever given copies or filtered lists.
     */
    private ArrayList<ParkVO> parks = new ArrayList<>();
    /**
     * Null until the first nearby reply; the handler uses this to tell a repeat fix from the first
     * one.
     */
    private ArrayList<ParkVO> nearbyParks;
    private ConfirmDialogFragment dialog;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Set once a non-empty nearby list arrives or the screen is destroyed; while true, fixes
     * reaching the handler are dropped.
     */
    private boolean isLocationStopped=false;
    /**
     * parksRequest asks for the full list (type "0"). nearbyRequest is reused for every fix,
     * carrying its longitude, latitude and type "1".
     */
    ParksListRequest parksRequest;
    ParksListRequest nearbyRequest;
    /**
     * 异步获取定位结果
     */
    Handler handler = new Handler() {

        // Runs on the main thread, so fixes posted from onLocationChanged update the request and
        // views there. Messages 0 (location started) and 2 (location stopped) only mark those
        // states.
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    break;
                // 定位完成
                case 1:

                    // A fix is used only when location is not stopped, the fix is non-null and its
                    // error code is 0; anything else is dropped without a request.
                    AMapLocation loc = (AMapLocation) msg.obj;
                    String result = LocationFormatter.format(loc);
                    Log.e(TAG, "isStopLocation" + isLocationStopped + "loc=====" + loc  + "      result=============" + result);
                    //没有定位停止的前提下
                    if (isLocationStopped || loc == null || loc.getErrorCode() != 0) {
                        break;
                    }
                    // A nearby list already exists, so this fix is a repeat (for example after
                    // onRefresh), and the user is told relocation finished.
                    if (nearbyParks != null) {
                        ToastUtils.showToast("重新定位完成!");
                    }

                    nearbyRequest.setLng(loc.getLongitude());
                    nearbyRequest.setLat(loc.getLatitude());
                    nearbyRequest.setRequestType("1");
                    sendNearbyRequest();
                    break;
                case 2:
                    Log.d(TAG, "t=====");
                    break;
            }
        }
    };

    public static Intent newIntent(Context context, boolean isRegister) {
        Intent intent = new Intent(context, ParkListActivity.class);
        intent.putExtra(EXTRA_IS_REGISTER, isRegister);
        return intent;
    }

    /**
     * Keeps parks whose name contains the key, skipping null entries and null names. An empty key
     * matches every name, because "abc".contains("") is true, so clearing the search restores the
     * full list.
     */
    private ArrayList<ParkVO> filterParks(String key) {
        ArrayList<ParkVO> result = new ArrayList<>();
        for (ParkVO park : parks) {
            if (park != null && park.getParksname() != null
                    && park.getParksname().contains(key)) {
                result.add(park);
            }
        }
        return result;
    }

    private ArrayList<ParkVO> filterNearbyParks(String key) {
        // Returns null, not an empty list, when no nearby reply has come yet; the search watcher
        // then leaves the adapter's nearby list untouched.
        if (nearbyParks == null) return null;
        ArrayList<ParkVO> result = new ArrayList<>();
        for (ParkVO park : nearbyParks) {
            if (park != null && park.getParksname() != null
                    && park.getParksname().contains(key)) {
                result.add(park);
            }
        }
        return result;
    }

    private void onClearClick(View view) {
        binding.searchEdit.setText("");
        // Clearing the text fires the search watcher, which redraws the unfiltered list.
        SystemUtils.hideKeyboard(ParkListActivity.this, binding.clearButton);
    }

    private void onPermissionResult(Boolean isSucceeded) throws Exception {
        boolean permission = isSucceeded;
        // Only denials are counted. A grant changes nothing here; the next onResume sees the
        // permissions and goes on to checkLocation.
        if (!permission) permissionDeniedCount++;
    }

    private void showParkList(ArrayList<ParkVO> items) {
        // When ParkHelper.isEnabled and a park with code P000090 is in the list, the list is cut
        // down to that single park; otherwise it stays as given. The list passed in is changed in
        // place.
        if (ParkHelper.isEnabled && items.size() > 0) {
            ParkVO rowItem = null;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getParkscode().equals("P000090")) {
                    rowItem = items.get(i);
                    break;
                }
            }
            if (rowItem != null) {
                items.clear();
                items.add(rowItem);
            }
        }
        // A "#" placeholder is put first unless one is already there, so repeated calls on the
        // same list don't stack placeholders; an empty list gets none. Example: [A, B] becomes [#,
        // A, B] before sorting.
        if (items.size() > 0 && !"#".equals(items.get(0).getParksname())) {
            ParkVO emptyItem = new ParkVO();
            emptyItem.setParksname("#");
            emptyItem.setGroup("#");
            items.add(0, emptyItem);
        }
        Collections.sort(items, new ParkNameComparator());
        // The adapter is created once and reused, so later calls, such as one per search
        // keystroke, only swap its list.
        if (adapter == null) {
            adapter = new NearbyParkAdapter(this);
        }
        adapter.setParkList(items);
        adapter.setOnParkListener(this);
        binding.parkListView.bindSideBar(binding.sideBar, adapter);
        binding.parkListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Registration (not the picker opened for a result) picks a park on its own. With two or more entries it takes index 1, which
        // counts on the sort leaving the "#" placeholder first. A single entry is taken only if it
        // has a park code.
        if (isRegister && getCallingActivity() == null) {
            ParkVO item;
            if (items.size() >= 2) {
                item = items.get(1);
            } else if (items.size() >= 1 && items.get(0).getParkscode() != null) {
                item = items.get(0);
            } else {
                return;
            }
            selectPark(item);
        }
    }



    /**
     * Stores the park on the user, saves, then saves again with the new-park flag and login time.
     * It tells the server (ChangeParkRequest, answered in onRequestSucceeded), then clears the stack,
     * opens the home page and finishes.
     */
    private void selectPark(final ParkVO park) {
        UserVO user = UserManager.getInstance().getUser();
        user.setParkCode(park.getParkscode());
        user.setParkId(park.getId());
        user.setParkName(park.getParksname());
        user.setParkLogo(park.getLogo());
        UserManager.getInstance().saveUser(user);
        //判断是不是新园区
        user.setIsNewParks(StringUtils.parseInt("1"));
        user.setLoginTime(System.currentTimeMillis() + "");
        UserManager.getInstance().saveIsShowChange("0");

        UserManager.getInstance().saveUser(user);
        // The enterprise id is cleared here and replaced with the server's value when the
        // ChangeParkRequest reply arrives.
        PreferenceHelper.getInstance().put("enterpriseId", "");
        ChangeParkRequest changeParkRequest = new ChangeParkRequest();
        changeParkRequest.setParkscode(park.getParkscode());
        sendRequest(changeParkRequest, ChangeParkResponse.class);
        ActivityUtils.clearActivityStack(ParkListActivity.class);
        Intent intent = PersonalHomePageActivity.createIntent(this);
        startActivity(intent);
        finish();

    }

    private void checkLocation() {
        // The GPS dialog appears only the first time GPS is found off, since show_dialog is saved
        // as false before it is shown.
        if (!LocationUtils.isGpsEnabled() && PreferenceHelper.getInstance().getBoolean("show_dialog",true)) {
            PreferenceHelper.getInstance().put("show_dialog",false);
            showLocationDialog();
        }
        // Reset so that fixes from this round can reach the nearby request.
        isLocationStopped=false;
        if (LocationUtils.getLocationEnabled()) {
            LocationUtils.setLocationEnabled(true);
        } else {
            startLocation();
        }
    }

    private void showLocationDialog() {
        dialog = new ConfirmDialogFragment().setTitle("请进入系统[设置] > [隐私] > [定位\n服务]中打开开关，并允许示例应用使用\n定位服务。");
        dialog.setMessage("定位服务未开启");
        dialog.setTipColor(Color.parseColor("#18191A"));
        dialog.setCancelButtonVisible(true);
        dialog.setConfirmFirst(false);
        // Confirming dismisses the dialog and opens the system location settings.
        dialog.setConfirmButton("确定", () -> ParkListActivity.this.onDialogConfirmed());
        dialog.show(getSupportFragmentManager(), "confirmDialog");
    }

    // 开启定位
    private void startLocation() {
        // Options must be set on the client before startLocation. With a 1000 ms interval, fixes
        // keep coming every second until the nearby request is sent and stops them.
        setLocationOptions();
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
        // 通知定位已开始
        handler.sendEmptyMessage(0);
    }

    //配置定位参数
    private void setLocationOptions() {
        // 设置是否需要显示地址信息
        locationOption.setNeedAddress(true);
        // 设置是否优先返回GPS定位结果
        locationOption.setGpsFirst(false);
        // 设置定位间隔,单位毫秒
        locationOption.setInterval(1000);
    }

    private void onDialogConfirmed() {
        dialog.dismiss();
        LocationUtils.openLocationSettings();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh relocates: the stop flag is cleared so the next fix sends a fresh nearby
        // request.
        isLocationStopped=false;
        startLocation();
    }

    @Override
    public void onParkSelected(ParkVO park) {
        // Opened for a result (the registration form's park picker): the park is handed back.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_CHOOSE_PARK, park));
            finish();
            return;
        }
        // The park is remembered only outside registration. The ChangeParkRequest reply uses it to
        // choose between going home and posting the change events.
        if (!isRegister) {
            this.selectedPark = park;
        }
        selectPark(park);

    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        // Both list requests are ParksListRequest, so the request type tells them apart: "0" is
        // the full list, anything else is the nearby reply.
        if (request instanceof ParksListRequest) {
            ParksListRequest parksListRequest = (ParksListRequest) request;
            if ("0".equals(parksListRequest.getRequestType())) {
                ParksListResponse parksListResponse = (ParksListResponse) response;
                parks = parksListResponse.getParksList();
                // A copy goes to showParkList because it adds the "#" placeholder and may shrink
                // the list in place, which must not alter the parks that search filters from.
                showParkList(new ArrayList<>(parks));
                //加载列表后在同时请求附近园区
                startLocation();
            } else {
                binding.loadingMaskView.hide();
                ParksListResponse parksListResponse = (ParksListResponse) response;
                nearbyParks = (ArrayList<ParkVO>) parksListResponse.getNearbyParksList();
                // Nearby parks need the adapter built from the full list; without it the reply is
                // kept only in nearbyParks. A non-empty result stops further fixes from being
                // handled; an empty one leaves the flag off.
                if (adapter != null) {
                    adapter.setNearbyParks(nearbyParks);
                    if(nearbyParks!=null&&nearbyParks.size()>0){
                        isLocationStopped=true;
                    }
                }
            }
        } else if (request instanceof ChangeParkRequest) {
            ChangeParkResponse changeParkResponse = (ChangeParkResponse) response;
            // The server URL is switched only when ServerUrlManager is enabled.
            if (ServerUrlManager.instance.isEnabled()) {
                ServerUrlManager.instance.setServerUrl(changeParkResponse.getServerUrl());
            }
            // The user flags set locally in selectPark are overwritten with the server's
            // isNewParks and isShowChange, and the login time is refreshed.
            UserVO user = UserManager.getInstance().getUser();
            //判断是不是新园区
            user.setIsNewParks(StringUtils.parseInt(changeParkResponse.getIsNewParks()));
            user.setLoginTime(System.currentTimeMillis() + "");
            UserManager.getInstance().saveIsShowChange(changeParkResponse.getIsShowChange());

            UserManager.getInstance().saveUser(user);
            // The app logo is reloaded for the user's park only when the reply's logo rule is
            // exactly "1".
            if (StringUtils.isEqualNonEmpty("1", changeParkResponse.getApp_logo_rule())) {
                AppLogoHelper.loadByParkCode(user.getParkCode());
            }
            PreferenceHelper.getInstance().put("enterpriseId", changeParkResponse.getEnterpriseid());
            // selectedPark is set only when a park was tapped outside registration. A new park
            // (isNewParks "1") restarts at the home page. Otherwise the park code and name are
            // posted on EventBus as a StringPair, followed by a Tag event.
            if (selectedPark != null) {
                //是新园区则清空页面栈并进入首页
                if (StringUtils.isEqualNonEmpty(changeParkResponse.getIsNewParks(), "1")) {
                    ActivityUtils.clearActivityStack(ParkListActivity.class);
                    Intent intent = PersonalHomePageActivity.createIntent(this);

                    startActivity(intent);
                    finish();
                    return;
                }
                EventBus.getDefault().post(new StringPair(selectedPark.getParkscode(), selectedPark.getParksname()));
                EventBus.getDefault().post(new Tag());

            }
            // During registration MyHeadActivity opens next, before this screen finishes.
            if (isRegister) {
                startActivity(MyHeadActivity.createIntent(this));
            }
            finish();
        }

    }

    @Override
    protected void onRequestFailed(Request request, String errorCode, String errorMessage) {
        // Every failed request (full list, nearby list or park change) lands on the loading mask's
        // error view, whose reload button calls onReloadClick.
        binding.loadingMaskView.showErrorDefault();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ParkListBinding) DataBindingUtil.setContentView(this, cn.telvobex.feparks.R.layout.register_park_list);
        bindToolbar(binding, true);
        setTitleText(getString(R.string.choose_park_1));
        // Without the extra the screen assumes registration, so callers that want the plain picker
        // must pass false.
        isRegister = getIntent().getBooleanExtra(EXTRA_IS_REGISTER, true);
        binding.loadingMaskView.setReloadListener(this);
        // The client and option are built before the list request is sent, because its reply calls
        // startLocation, which uses both.
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位监听
        locationClient.setLocationListener(this);
        parksRequest = new ParksListRequest();
        nearbyRequest = new ParksListRequest();
        parksRequest.setRequestType("0");
        sendRequest(parksRequest, ParksListResponse.class);

        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit filters from the full lists held in fields, not from what is shown, so
                // deleting characters widens the result again.
                String key = binding.searchEdit.getText().toString();
                binding.clearButton.setVisibility(key.length() > 0 ? View.VISIBLE : View.GONE);

                ArrayList<ParkVO> parks = filterParks(key);
                showParkList(parks);

                ArrayList<ParkVO> nearbyParks = filterNearbyParks(key);
                if (nearbyParks != null) {
                    adapter.setNearbyParks(nearbyParks);
                }
            }
        });
        binding.clearButton.setOnClickListener(view -> {
            ParkListActivity.this.onClearClick(view);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);

    }


    /**
     * 销毁定位
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(locationRunnable);
        // The client is destroyed and nulled and the stop flag is set, so a fix message still
        // queued in the handler is dropped instead of sending a request.
        if (null != locationClient) {
            locationClient.onDestroy();
            isLocationStopped=true;
            locationClient = null;
            locationOption = null;
        }
        // LocationUtils' enabled flag is reset, so the next checkLocation takes the branch that
        // starts location.
        LocationUtils.setLocationEnabled(false);
    }

    @Override
    public void onLocationChanged(AMapLocation loc) {
        // Fixes are handed to the handler as what = 1; a null fix is only logged.
        if (null != loc) {
            Message message = handler.obtainMessage();
            message.obj = loc;
            message.what = 1;
            handler.sendMessage(message);
        } else {
            Log.e("AmapError", "location Error, location is null");
        }
    }

    @Override
    public void onReloadClick() {
        // A null adapter means the full list never arrived, so that request is repeated. Otherwise
        // only the nearby request is resent, with the last coordinates it holds.
        if (adapter == null) {
            sendRequest(parksRequest, ParksListResponse.class);
            return;
        }
        sendNearbyRequest();
    }

    private void sendNearbyRequest() {
        sendRequest(nearbyRequest, ParksListResponse.class);
        // Location stops as soon as a fix has been sent, so despite the 1 s interval only one
        // nearby request goes out per location round.
        locationClient.stopLocation();//停止定位。
        handler.sendEmptyMessage(2);
    }

    private Runnable locationRunnable = () -> startLocation();

    @Override
    public void onResume() {
        super.onResume();
        // 0 is PackageManager.PERMISSION_GRANTED. checkLocation runs only when both fine and
        // coarse are granted. Otherwise both are requested again while fewer than 2 denials have
        // been counted, and each answer goes to onPermissionResult.
        boolean finePermission = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0;
        boolean coarsePermission = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0;
        if (finePermission && coarsePermission) {
            checkLocation();
        } else if (permissionDeniedCount < 2) {
            new RxPermissions(this).request("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION").subscribe(aBoolean -> ParkListActivity.this.onPermissionResult(aBoolean));
        }
    }
}
