/*
 * Checks a remote service for a newer build and, if one exists, downloads and installs the APK.
 * checkUpdateFirm must run first: it stores the activity and force flag, builds the progress
 * dialog and the download callback, then starts the request. The response is parsed on the main
 * thread and compared with the installed version code. A non-forced update first asks the user,
 * while a forced one goes straight on. Both paths request storage permission and download to
 * APK_SAVE_PATH, and the shared callback updates progress and then checks install permission
 * before calling installApk.
 */
package cn.telvobex.feparks.function.upgrade.fir;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.api.ResponseObserver;
import cn.telvobex.feparks.function.upgrade.fir.update.UpdateBean;
import cn.telvobex.feparks.function.upgrade.fir.update.UpdateClient;
import cn.telvobex.feparks.utils.ToastUtils;

import com.maning.updatelibrary.InstallUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FirUpdateUtils {

    private static final String TAG = FirUpdateUtils.class.getSimpleName();

    /**
     * Set by checkUpdateFirm and read by installApk, so it always holds the activity from the most
     * recent check.
     */
    private Activity activity;

    /**
     * Sent as the path id and the api_token query of ApiUpdateService.checkUpdate.
     */
    public static final String ID = "YOUR_FIR_APP_ID";
    public static final String API_TOKEN = "YOUR_FIR_API_TOKEN";

    //APK下载路径
    public final static String APK_SAVE_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/UpdateZYTAPK/update.apk";
    /**
     * Copied from the force argument on each check; when true the confirmation dialog is skipped
     * and the download begins right after storage permission is granted.
     */
    private boolean forceUpdate = false;
    /**
     * Rebuilt on every check. It is shown before the storage permission request, advanced by
     * onLoading, and dismissed on denial, completion or failure.
     */
    private ProgressDialog progressDialog;
    /**
     * Built inside checkUpdateFirm and passed to every download started by it, so a download can
     * only begin after that method has run.
     */
    private InstallUtils.DownloadCallBack downloadCallBack;


    /**
     * Passes the path to InstallUtils using the stored activity; success or failure is reported
     * only as a toast.
     */
    private void installApk(String apkPath) {
        InstallUtils.installAPK(activity, apkPath, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {
                ToastUtils.show("正在安装程序");
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils.show("安装失败：" + e.getMessage());
            }
        });
    }


    /**
     * force picks the prompt-free path, and showToast decides whether the no-update result and
     * errors are shown to the user.
     */
    public void checkUpdateFirm(final Activity activity, boolean force, boolean showToast) {
        this.activity = activity;
        forceUpdate = force;

        //---------------progress-dialog-----------------
        progressDialog = new ProgressDialog(new ContextThemeWrapper(activity, R.style.AlertDialogCustom));
        // Not cancelable, so the back key cannot hide the progress while a download is still
        // running.
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Max of 100 matches the percentage computed in onLoading.
        progressDialog.setMax(100);

        //---------------下载APK的回调-----------------
        downloadCallBack = new InstallUtils.DownloadCallBack() {
            @Override
            public void onStart() {
            }

            // The percentage is computed in long before the cast, for example current 500 of total
            // 2000 gives 50000 / 2000 = 25.
            @Override
            public void onLoading(long total, long current) {
                //更新进度--------
                int i = (int) (current * 100 / total);
                progressDialog.setProgress(i);
            }

            // Dismisses the progress dialog first, then installs at once if install permission is
            // held; otherwise it routes through the settings dialog below.
            @Override
            public void onComplete(String downloadApkPath) {
                //下载完成
                progressDialog.dismiss();

                //检查是否有安装权限
                InstallUtils.checkInstallPermission(activity, new InstallUtils.InstallPermissionCallBack() {
                    @Override
                    public void onGranted() {
                        //有安装权限，直接安装
                        installApk(downloadApkPath);
                    }

                    // Cancel leaves the downloaded APK unused, while Settings opens the system
                    // page whose result comes back through a second permission callback.
                    @Override
                    public void onDenied() {
                        //没有安装权限，提示用户开启
                        new AlertDialog.Builder(activity)
                                .setTitle("温馨提示")
                                .setMessage("必须授权才能安装APK，请设置允许安装")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //请求安装未知应用来源的权限
                                        InstallUtils.openInstallPermissionSetting(activity, new InstallUtils.InstallPermissionCallBack() {
                                            @Override
                                            public void onGranted() {
                                                installApk(downloadApkPath);
                                            }

                                            @Override
                                            public void onDenied() {
                                                // Only a toast is shown here; the app keeps running
                                                // even when the update was forced.
                                                ToastUtils.show("不允许安装咋搞？强制更新就退出应用程序吧！");
                                            }
                                        });
                                    }
                                })
                                .create()
                                .show();

                    }
                });
            }

            // The progress dialog is closed and the error message is toasted; no retry is
            // attempted.
            @Override
            public void onFail(Exception e) {
                //下载失败
                progressDialog.dismiss();
                ToastUtils.show("下载失败：" + e.getMessage());
            }

            @Override
            public void onCancel() {
            }
        };


        //---------------检查更新-----------------
        UpdateClient.getApiUpdateService()
                .checkUpdate(ID, API_TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<UpdateBean>() {
                    // A null body means no update, and the user is told only when showToast is
                    // set.
                    @Override
                    public void onSuccess(final UpdateBean updateBean) {
                        if (updateBean == null) {
                            if (showToast)
                                ToastUtils.show("已是最新版本");

                            return;
                        }

                        try {
                            // version must be a plain integer string, for example "42" against
                            // installed code 41 means an update is available, while "1.2" throws
                            // and lands in the catch below.
                            if (Integer.parseInt(updateBean.getVersion()) > AppInfo.getVersionCode()) {
                                // The non-forced path asks first; "否" only closes the prompt.
                                if (!forceUpdate) {
                                    new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.AlertDialogCustom))
                                            .setTitle("提示")
                                            .setMessage("检测到有新版本是否提示更新")
                                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                                // Shows progress before the storage request; if
                                                // denied, progress is closed with a hint, and if
                                                // granted the download starts with the shared
                                                // callback.
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    //---------------progress-dialog-----------------
                                                    if (!progressDialog.isShowing()) {
                                                        progressDialog.show();
                                                    }
                                                    // 申请 读写 权限
                                                    new RxPermissions(activity).request(
                                                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                    ).subscribe(new Consumer<Boolean>() {
                                                        @Override
                                                        public void accept(Boolean granted) throws Exception {
                                                            if (!granted) {
                                                                progressDialog.dismiss();
                                                                ToastUtils.show("请进入系统->应用授予[文件]权限");
                                                            } else {
                                                                InstallUtils.with(activity)
                                                                        .setApkUrl(updateBean.getInstallUrl())//下载地址
                                                                        .setApkPath(APK_SAVE_PATH)//下载到本地的路径
                                                                        .setCallBack(downloadCallBack)
                                                                        .startDownload();//开始下载更新
                                                                // The prompt closes only after permission is granted
                                                                // and the download has started.
                                                                dialog.dismiss();
                                                            }
                                                        }
                                                    });
                                                }
                                            })
                                            .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .create()
                                            .show();
                                } else {
                                    //---------------progress-dialog-----------------
                                    if (!progressDialog.isShowing()) {
                                        // On the forced path the same progress and storage
                                        // permission steps run without any prompt the user could
                                        // decline.
                                        progressDialog.show();
                                    }

                                    // 申请 读写 权限
                                    new RxPermissions(activity).request(
                                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ).subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean granted) throws Exception {
                                            if (!granted) {
                                                progressDialog.dismiss();
                                                ToastUtils.show("请进入系统->应用授予[文件]权限");
                                            } else {
                                                InstallUtils.with(activity)
                                                        .setApkUrl(updateBean.getInstallUrl())//下载地址
                                                        .setApkPath(APK_SAVE_PATH)//下载到本地的路径
                                                        .setCallBack(downloadCallBack)
                                                        .startDownload();//开始下载更新
                                            }
                                        }
                                    });
                                }
                            } else {
                                // An equal or older remote version counts as up to date.
                                if (showToast)
                                    ToastUtils.show("已是最新版本");
                            }
                        } catch (Exception e1) {
                            // Parse and dialog errors are logged always, but are shown to the user
                            // only when showToast is set.
                            e1.printStackTrace();
                            if (showToast)
                                ToastUtils.show("error1:" + e1.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The superclass handling runs before the optional toast.
                        super.onError(e);
                        if (showToast)
                            ToastUtils.show("error2:" + e.getMessage());
                    }

                    @Override
                    public void onNext(UpdateBean updateBean) {
                        // Forwards each emitted value to onSuccess so the handling above runs for
                        // it.
                        onSuccess(updateBean);
                    }
                });
    }


}
