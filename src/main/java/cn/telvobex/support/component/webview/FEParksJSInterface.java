/*
 * Bridges a web page's JavaScript to native Android features: login hand-off, sharing, downloads,
 * dialling, location, photo capture and picking, map navigation and payment. Methods marked
 * @JavascriptInterface run on the WebView's bridge thread, so each one that touches UI first moves
 * to the main thread through Observable.just(1).observeOn(mainThread). Results that arrive later
 * are not returned to the page. Location is posted on EventBus. Photos come back through
 * startActivityForResult to the host. The public methods onPickPhotoSuccess, getImgPath and
 * getPhotoConfig are the entry points for finishing the photo flows. The fields imgPath and
 * photoConfig, and the lazily built location client, carry state between calls.
 */
package cn.telvobex.support.component.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.login.event.AutoSuccessEvent;
import cn.telvobex.feparks.function.main.utils.ModuleNavigator;
import cn.telvobex.feparks.function.map.MapDialogListener;
import cn.telvobex.feparks.function.map.MapNavDialogFragment;
import cn.telvobex.feparks.function.pay.CommonPayFragment;
import cn.telvobex.feparks.model.event.LocationEvent;
import cn.telvobex.feparks.model.event.TextHolder;
import cn.telvobex.feparks.model.protocol.pay.YftOrderResponse;
import cn.telvobex.feparks.model.vo.AutoLoginVO;
import cn.telvobex.feparks.model.vo.CommonPayVO;
import cn.telvobex.feparks.model.vo.DeviceInfoVo;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.feparks.model.vo.NavigationVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.utils.LocationHelper;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.download.DownloadListener2;
import cn.telvobex.support.download.DownloadManager2;
import cn.telvobex.support.download.db.entity.DownloadInfo;
import cn.telvobex.support.gallery.ImageDownloadTask;
import cn.telvobex.support.gallery.album.GalleryActivity;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.http.multipart.FileRequestContent;
import cn.telvobex.support.location.LocationFormatter;
import cn.telvobex.support.pay.YftPayHelper;
import cn.telvobex.support.share.content.ShareContentBuilder;
import cn.telvobex.support.share.core.ShareHelper;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.utils.LocationUtils;
import cn.telvobex.support.utils.MapNavigator;
import cn.telvobex.support.utils.OpenKeyParser;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.PhotoUtil;
import cn.telvobex.support.utils.StatusBarUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.dialog.ConfirmDialog;
import cn.telvobex.support.view.dialog.ConfirmDialogFragment;
import cn.telvobex.support.view.dialog.PermissionSelectDialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gamerole.orcameralib.CameraActivity;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Also the AMap location listener for its own client, so onLocationChanged below is fed by the
 * client started in startLocation.
 */
public class FEParksJSInterface implements AMapLocationListener {
    private Activity activity;
    /**
     * Optional. When non-null it takes priority for uploads, picker launches and the map dialog's
     * fragment manager; otherwise the activity is used.
     */
    private BaseFragment fragment;
    /**
     * Request code for the camera launched in openCamera. SELECT_PICTURE is used by openAlbum,
     * while chooseFile's picker uses 500.
     */
    public static final int TAKE_PICTURE = 1000;
    public static final int SELECT_PICTURE = 1001;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //定位参数
    private AMapLocationClientOption locationOption = null;
    /**
     * Path of the camera output file, set in openCamera and null until then; read back through
     * getImgPath.
     */
    private String imgPath;//图片路径
    /**
     * Set by uploadPhoto before the source dialog is shown, so openAlbum can read maxCount from
     * it; it keeps the last config until the next uploadPhoto call.
     */
    private PhotoConfig photoConfig;

    public FEParksJSInterface(Activity activity, BaseFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @JavascriptInterface
    public int getStatusBarHeight() {
        return StatusBarUtils.getStatusBarHeight((Context) activity);
    }

    /**
     * 登录
     */
    @JavascriptInterface
    public void autoLogin(String enString) {
        AutoLoginVO autoLoginVO = JsonUtils.fromJson(enString, AutoLoginVO.class);
        // When parsing yields null nothing happens and the page stays open.
        if (autoLoginVO != null) {
            // The account, password and new-user flag are posted on EventBus before finishing, so
            // subscribers receive them even though this page closes.
            EventBus.getDefault().post(new AutoSuccessEvent(autoLoginVO.getAccount(), autoLoginVO.getPwd(), autoLoginVO.getIsNew()));
            activity.finish();
        }
    }

    @JavascriptInterface
    public void closePage() {
        activity.finish();
    }

    /**
     * 获取app version信息
     */
    @JavascriptInterface
    public String getAppVersion() {
        return AppInfo.getVersionName();
    }

    /**
     * 获取手机设备信息
     */
    @JavascriptInterface
    public String getDeviceInfo() {
        // Serialises a freshly built DeviceInfoVo with Gson, so the page gets whatever that object
        // holds after construction, as a JSON string.
        DeviceInfoVo infoVo = new DeviceInfoVo();
        Gson gson = new Gson();
        return gson.toJson(infoVo);
    }

    /**
     * h5调起native模块
     */
    @JavascriptInterface
    public void toFunction(String itemCode) {
        // Only the item code is filled in; ModuleNavigator decides from it which native screen to
        // open.
        ModuleVO m = new ModuleVO();
        m.setItemcode(itemCode);
        ModuleNavigator.openModule(activity, m);
    }

    /**
     * Four-argument form for pages that send no date; it forwards null, which the five-argument
     * form skips.
     */
    @JavascriptInterface
    public void shareContent(String title, String desc, String url, String imagePath) {
        shareContent(title, desc, url, imagePath, null);
    }

    @JavascriptInterface
    public void shareContent(String title, String desc, String url, String imagePath, String date) {
        ShareContentBuilder builder = new ShareContentBuilder();
        builder.setActivity(activity);
        // Only non-empty values are applied, so a missing argument leaves the builder's own value
        // for that field untouched.
        if (StringUtils.isNotEmpty(title)) builder.setTitle(title);
        if (StringUtils.isNotEmpty(desc)) builder.setDescription(desc);
        if (StringUtils.isNotEmpty(url)) builder.setUrl(url);
        if (StringUtils.isNotEmpty(imagePath)) builder.setImagePath(imagePath);
        if (StringUtils.isNotEmpty(date)) builder.setDate(date);
        ShareHelper.getInstance().share(true, builder);
    }

    /**
     * Starts a download at once under a new task id; start, stop and progress callbacks do
     * nothing, only error and completion show a toast.
     */
    @JavascriptInterface
    public void downloadFile(String url, String fileName) {
        // The manager is a shared singleton, and each call installs a fresh public listener on it.
        DownloadManager2 manager2 = DownloadManager2.getInstance();
        manager2.setPublicListener(new DownloadListener2() {
            @Override
            public void onStart(DownloadInfo info) {

            }

            @Override
            public void onStop(DownloadInfo info, boolean isSuccess) {

            }

            @Override
            public void onError(DownloadInfo info) {
                ToastUtils.showToast("");
            }

            @Override
            public void onProgress(DownloadInfo info, boolean isSuccess) {

            }

            @Override
            public void onComplete(DownloadInfo info) {
                ToastUtils.showToast("");
            }
        });
        // The current time string serves as the task id, and the same id goes to resumeTask so the
        // task just enqueued is the one started.
        String taskId = DateUtils.getCurrentTimeString();
        manager2.enqueueDownload(taskId, url, fileName);
        manager2.resumeTask(taskId);
    }

    //下载图片至相册
    @JavascriptInterface
    public void downImgToAlbum(String url) {

        // All three permissions are requested together; RxPermissions' request emits one boolean
        // that is true only when every one is granted.
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> new RxPermissions(activity).request("android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                        .subscribe(granted -> {
                            if (!granted) {
                                ToastUtils.showToast(AppInfo.getContext().getString(R.string.xt_qjrsxtyysy));
                                return;
                            }
                            downLoadImage(url);
                        }));
    }

    /**
     * Runs ImageDownloadTask on a new thread of its own; its callbacks may arrive off the main
     * thread, so each UI reaction is rescheduled onto the main thread with a zero-delay timer.
     */
    private void downLoadImage(String url) {
        Log.e("", "url==" + url);

        ImageDownloadTask task = new ImageDownloadTask(AppInfo.getContext(), url, new ImageDownloadTask.DownloadListener2() {
            @Override
            public void onBitmapLoaded(Bitmap result) {

            }

            @Override
            public void onFailed() {

                Observable.timer(0, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // The download can end after the page has closed, and showing a
                                // dialog on a finishing or destroyed activity would fail, so the
                                // result is dropped then.
                                if (activity.isFinishing() || activity.isDestroyed()) return;
                                new ConfirmDialog.Builder(activity).setContent("").create().show();
                            }
                        });
            }

            @Override
            public void onFileSaved(File result) {
                Observable.timer(0, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (activity.isFinishing() || activity.isDestroyed()) return;
                                new ConfirmDialog.Builder(activity).setContent("图片已保存至相册").create().show();
                            }
                        });
            }

        });
        new Thread(task).start();

    }

    /**
     * 拨打电话
     *
     * @param phoneNo 手机号码
     */
    @JavascriptInterface
    public void dialPhone(String phoneNo) {
        if (phoneNo.startsWith("")) {
            SystemUtils.dialNumber(activity, phoneNo);
        }
    }

    /**
     * Flow: permission check, then GPS check, then one location request. Each failing step shows
     * its own dialog and stops. The result is posted as a LocationEvent from onLocationChanged,
     * not returned to the page.
     */
    @JavascriptInterface
    public void getLocation() {

        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> new RxPermissions(activity).request("android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION")
                        .subscribe(granted -> {
                            Log.e("FEParksJSInterface", "getLocation=====>granted=" + granted);
                            // A denied request shows the dialog leading to permission settings
                            // instead of asking again.
                            if (!granted) {
                                showPermissionDialog();
                                return;
                            }
                            // 无定位服务
                            if (!LocationUtils.isGpsEnabled()) {
                                // Permission alone is not enough: with location services off, the
                                // user is offered the system location settings instead.
                                showLocationDialog();
                                return;
                            }
                            startLocation();
                        }));
    }

    private void showLocationDialog() {
        // Both dialogs are support DialogFragments that need a FragmentActivity's manager, so any
        // other host gets no dialog.
        if (activity == null || !(activity instanceof FragmentActivity)) return;
        ConfirmDialogFragment dialog = new ConfirmDialogFragment().setTitle("请开启位置服务。");
        dialog.setMessage("定位服务未开启");
        dialog.setTipColor(Color.parseColor(""));
        dialog.setCancelButtonVisible(true);
        dialog.setConfirmFirst(false);
        // The confirm action opens system location settings and dismisses. Nothing waits for the
        // user's return, so locating only happens once the page calls getLocation again.
        dialog.setConfirmButton("", () -> {
            LocationUtils.openLocationSettings();
            dialog.dismiss();
        });
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "confirmDialog");
    }

    private void showPermissionDialog() {
        if (activity == null || !(activity instanceof FragmentActivity)) return;
        ConfirmDialogFragment dialog = new ConfirmDialogFragment().setTitle("");
        dialog.setMessage("定位权限未开启");
        dialog.setTipColor(Color.parseColor(""));
        dialog.setCancelButtonVisible(true);
        dialog.setConfirmFirst(false);
        // Same layout as showLocationDialog, but confirm opens the app's permission settings
        // through LocationHelper.
        dialog.setConfirmButton("", () -> {
            LocationHelper.openPermissionSettings(activity);
            dialog.dismiss();
        });
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "confirmDialog");
    }

    /**
     * Builds the client and its option only once; later calls reuse both, with this object as the
     * listener.
     */
    private void initAMapLocation() {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(activity.getApplicationContext());
            //初始化定位参数
            locationOption = new AMapLocationClientOption();
            //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationListener(this);
            locationOption.setNeedAddress(true);
            locationOption.setGpsFirst(false);
            // A 1000 ms interval asks for repeated fixes, but onLocationChanged stops the client
            // after the first callback, so each startLocation yields a single result.
            locationOption.setInterval(1000);
        }
    }

    private void startLocation() {
        // Must run first, because locationClient stays null until it is built; the option is then
        // re-applied on every start.
        initAMapLocation();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    private void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only a callback with error code 0 posts a LocationEvent; both branches stop the client,
        // so success and failure each end the request.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            final String loc = LocationFormatter.format(amapLocation);
            String address = amapLocation.getAddress();//地址
            String latitude = amapLocation.getLatitude() + "";
            String longitude = amapLocation.getLongitude() + "";
            // Coordinates travel as strings built by concatenation, e.g. 31.2304 becomes
            // "31.2304"; the address first goes through StringUtils.escapeRegex with a single
            // quote.
            EventBus.getDefault().post(new LocationEvent(StringUtils.escapeRegex(address, "'"), latitude, longitude));
            Log.e("dd", "" + amapLocation + "      result=============" + loc);
            stopLocation();
        } else {
            Log.e("AmapError", "location Error, location is null or failed");
            stopLocation();
        }
    }

    /**
     * Parses the page's config, then offers album or camera; the choice leads to openAlbum or
     * openCamera, whose results come back through startActivityForResult.
     */
    @JavascriptInterface
    public void uploadPhoto(String jsonConfig) {
        Gson gson = new Gson();
        photoConfig = gson.fromJson(jsonConfig, PhotoConfig.class);

        // When Gson yields null, a default of one photo at ratio 1.0 is used so openAlbum has a
        // config to read.
        if (photoConfig == null) {
            photoConfig = new PhotoConfig();
            photoConfig.setMaxCount(1);
            photoConfig.setRatio(1.0f);
        }
        // the bridge runs on the page's thread: the dialog is made and shown on the main one
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    // PermissionSelectDialog offers the two sources. Unlike chooseFile, no runtime
                    // permission is requested on this path.
                    PermissionSelectDialog permissionSelectDialog = new PermissionSelectDialog(activity, new PermissionSelectDialog.OnPermissionSelectListener() {
                        @Override
                        public void onPhotoSelected() {
                            openAlbum();
                        }

                        @Override
                        public void onCameraSelected() {
                            openCamera();
                        }
                    });
                    permissionSelectDialog.show();
                });
    }

    private void openCamera() {
        // The app's external cache directory is created if missing, since the camera output file
        // is written there.
        String imgDir = activity.getExternalCacheDir() + File.separator;
        if (!new File(imgDir).exists()) {
            new File(imgDir).mkdirs();
        }
        // Fixed file name, so each capture overwrites the previous temp.png.
        imgPath = imgDir + "temp.png";
        Uri imgUri;
        File file = new File(imgPath);
        Intent intent = new Intent(activity, CameraActivity.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            imgUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
        } else {
            imgUri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CameraActivity receives both the URI and the raw path; imgPath holds the same path for
        // getImgPath.
        intent.putExtra("outputFilePath", imgPath);
        activity.startActivityForResult(intent, TAKE_PICTURE);
    }

    /**
     * Upload entry point for chosen images. A null or empty list is ignored. Otherwise the
     * fragment, if set, shows its loading dialog and uploads; else a BaseActivity host does the
     * same; else only a toast appears.
     */
    public void onPickPhotoSuccess(List<String> paths) {
        if (paths == null || paths.size() == 0) {
            return;
        }
        FileRequest request = buildFileRequest(paths);

        if (fragment != null) {
            fragment.showLoadingDialog();
            fragment.upload(request, cn.telvobex.support.http.base.Response.class);
            return;
        }
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = ((BaseActivity) activity);
            baseActivity.showDefaultLoading();
            baseActivity.uploadFile(request, Response.class);
            return;
        }
        ToastUtils.showToast("");
    }

    /**
     * Builds one multipart request holding every path in the order given.
     */
    private FileRequest buildFileRequest(List<String> paths) {

        FileRequest request = new FileRequest();
        FileRequestContent content = new FileRequestContent();

        List<String> files = new ArrayList<>();
        for (String path : paths) {
            // GIFs are matched case-insensitively (e.g. "a.GIF") and kept as they are; any other
            // path is replaced by what PhotoUtil.compressImage returns.
            if (!path.toLowerCase().endsWith(".gif")) {
                path = PhotoUtil.compressImage(path);
            }
            files.add(path);
        }
        content.setFiles(files);
        content.setOpen(true);
        request.setFileContent(content);
        return request;
    }

    /**
     * Reads photoConfig.maxCount, so uploadPhoto must have set photoConfig first, which it does
     * before this dialog choice can be made.
     */
    private void openAlbum() {
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .capture(true)
                .maxSelectable(photoConfig.maxCount)
                .singleType(true)
                .countable(true)
                .captureStrategy(new CaptureStrategy(true, activity.getPackageName() + ".fileProvider"))
                .orientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine());
        // The screen launched is GalleryActivity, capped at photoConfig.maxCount, with
        // SELECT_PICTURE as request code.
        Intent intent = GalleryActivity.Companion.createIntentWithMax(activity, photoConfig.maxCount);
        activity.startActivityForResult(intent, SELECT_PICTURE);
    }

    /**
     * The count arrives as a string from the page and is parsed only after the three permissions
     * are granted.
     */
    @JavascriptInterface
    public void chooseFile(String count) {
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> new RxPermissions(activity).request("android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                        .subscribe(granted -> {
                            if (!granted) {
                                ToastUtils.showToast(AppInfo.getContext().getString(R.string.xt_qjrsxtyysy));
                                return;
                            }
                            gotoChooseFile(count);
                        }));
    }

    private void gotoChooseFile(String count) {
        int maxCount = StringUtils.parseInt(count);
        // A count at or below zero, e.g. "0", shows a toast built from the raw value instead of
        // opening the picker.
        if (maxCount <= 0) {
            ToastUtils.showToast("" + count);
        } else {
            pickPhoto(maxCount);
        }
    }

    private void pickPhoto(int maxCount) {
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .maxSelectable(maxCount)
                .singleType(true)
                .captureStrategy(new CaptureStrategy(true, activity.getPackageName() + ".fileProvider"))
                .orientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine());
        Intent intent = GalleryActivity.Companion.createIntentWithMax(activity, maxCount);

        // With a fragment present, the launch goes through its startActivityForResultBySuper.
        // Request code 500 differs from SELECT_PICTURE, so result handling can tell this flow from
        // uploadPhoto's album flow.
        if (fragment != null) {
            fragment.startActivityForResultBySuper(intent, 500);
            return;
        }
        activity.startActivityForResult(intent, 500);
    }

    /**
     * The parsed key is used only as a validity check, and an empty or unparsable string changes
     * nothing. A valid one refreshes the stored user's login time and posts the user ID in a
     * TextHolder.
     */
    @JavascriptInterface
    public void refreshOpenKey(String openKeyStr) {
        if (StringUtils.isEmpty(openKeyStr)) {
            return;
        }
        if (OpenKeyParser.parseOpenKey(openKeyStr) == null) {
            return;
        }
        UserVO user = UserManager.getInstance().getUser();
        // Login time is stored as epoch milliseconds in string form.
        user.setLoginTime("" + System.currentTimeMillis());
        UserManager.getInstance().saveUser(user);
        TextHolder textHolder = new TextHolder();
        textHolder.setText(user.getUserID());
        EventBus.getDefault().post(textHolder);
    }

    /**
     * Hands the page the encoded key from OpenKeyUtils; getUserPhone and getNickName likewise read
     * from the user held by UserManager.
     */
    @JavascriptInterface
    public String getOpenKey() {
        return OpenKeyUtils.getEncodedOpenKey();
    }

    @JavascriptInterface
    public String getUserPhone() {
        return UserManager.getInstance().getUser().getPhone();
    }

    @JavascriptInterface
    public String getNickName() {
        return UserManager.getInstance().getUser().getNickName();
    }

    @JavascriptInterface
    public String getOsVersion() {
        //手机操作系统版本，如 7.1.1
        return Build.VERSION.RELEASE;
    }

    /**
     * Expects JSON for NavigationVO, and an empty string returns at once. The one parsed object is
     * passed to whichever map app the user picks.
     */
    @JavascriptInterface
    public void navigation(String lng_lat_json) {
        if (StringUtils.isEmpty(lng_lat_json)) {
            return;
        }
        final NavigationVO navVo = JsonUtils.fromJson(lng_lat_json, NavigationVO.class);
        MapNavDialogFragment mapDialog = new MapNavDialogFragment();
        mapDialog.setMapDialogListener(new MapDialogListener() {
            @Override
            public void onBaiduMapSelected() {
                MapNavigator.openBaiduMap(activity, navVo);
            }

            @Override
            public void onAmapSelected() {
                MapNavigator.openAmap(activity, navVo);
            }
        });
        // Inside a fragment the child fragment manager hosts the dialog; otherwise the activity is
        // cast to FragmentActivity.
        mapDialog.show(fragment != null ? fragment.getChildFragmentManager() : ((FragmentActivity) activity).getSupportFragmentManager(), "map");
    }

    /**
     * Copies the page's seven strings onto a CommonPayVO in the mapping shown and opens
     * CommonPayFragment. real_money goes through StringUtils.parseInt into total_fee, so the page
     * sends the amount as an integer string.
     */
    @JavascriptInterface
    public void pay(String real_money, String out_trade_no, String body, String detail, String sceneInfo, String callback, String notify_url) {
        CommonPayVO payVO = new CommonPayVO();
        payVO.setTotal_fee(StringUtils.parseInt(real_money));
        payVO.setOrder_no(out_trade_no);
        payVO.setBusiness_name(body);
        payVO.setBody(detail);
        payVO.setNonce_str(sceneInfo);
        payVO.setSign(callback);
        payVO.setBiz_info(notify_url);
        CommonPayFragment payFragment = CommonPayFragment.newInstance(payVO);
        FragmentManager fragmentManager = ((AppCompatActivity) activity).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Added over android.R.id.content and put on the back stack, so Back removes the payment
        // screen and returns to the page. commitAllowingStateLoss lets the commit go through even
        // after the activity has saved its state.
        fragmentTransaction.add(android.R.id.content, payFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Builds a YftOrderResponse from the page's values and passes it, together with
     * wx_sign_package, to YftPayHelper.pay.
     */
    @JavascriptInterface
    public void payByYFT(String order_id, String mch_name, String actual_fee, String detail, String wx_sign_package) {
        YftPayHelper yftPayHelper = new YftPayHelper(activity);
        YftOrderResponse orderResponse = new YftOrderResponse();
        orderResponse.setOrder_id(order_id);
        orderResponse.setActual_fee(actual_fee);
        orderResponse.setMch_name(mch_name);
        orderResponse.setDetail(detail);
        yftPayHelper.pay(orderResponse, wx_sign_package);
    }

    /**
     * Null until uploadPhoto has run.
     */
    public PhotoConfig getPhotoConfig() {
        return photoConfig;
    }

    public String getImgPath() {
        return imgPath;
    }

    /**
     * Encodes as JPEG at quality 100, then Base64 with NO_WRAP so the string has no line breaks; a
     * null bitmap returns null.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Page-supplied photo options: maxCount caps the album selection, and uploadPhoto defaults it
     * to 1 with ratio 1.0 when no config is parsed.
     */
    public static class PhotoConfig {
        // JSON 键名为 "a" / "b"
        @SerializedName("a")
        private int maxCount;//最大数量
        @SerializedName("b")
        private float ratio;//比例

        public int getMaxCount() {
            return maxCount;
        }

        public void setRatio(float ratio) {
            this.ratio = ratio;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public float getRatio() {
            return ratio;
        }
    }
}
