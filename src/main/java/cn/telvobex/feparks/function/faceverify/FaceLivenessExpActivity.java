/*
 * Runs the face liveness check and, once it succeeds, uploads the captured face image and opens
 * the result screen. onLivenessCompletion stores the captured image in IntentUtils, then picks one
 * of two upload paths by faceType: a signed save request, or a save followed by an entrance check.
 * Both paths show a loading dialog, run the network call on an IO thread and handle the answer on
 * the main thread. A timeout instead shows a non-cancelable reminder dialog, whose listener
 * callbacks resume detection or leave the flow.
 */
package cn.telvobex.feparks.function.faceverify;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.event.ItemState;
import cn.telvobex.feparks.model.event.LivenessEvent;
import cn.telvobex.feparks.model.protocol.SaveFaceInfoRequest;
import cn.telvobex.feparks.model.protocol.SaveFaceInfoResponse;
import cn.telvobex.feparks.model.protocol.topic.SaveFaceInfoH5Request;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.callback.EntranceFaceResponse;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.utils.ActivityUtils;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.DrawableUtil;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.UserManager;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.face.platform.ui.utils.IntentUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Builds on the platform liveness screen and uses its mIsCompletion, mBmpStr and mViewBg fields.
 * The remind dialog reports back through the LoadingDialogListener callbacks.
 */
public class FaceLivenessExpActivity extends FaceLivenessActivity implements LoadingDialog.LoadingDialogListener {

    /**
     * Non-null exactly while a loading dialog is up. showLoadingDialog refuses to build a second
     * one, and dismissLoadingDialog and the cancel listener reset the field to null.
     */
    private AlertDialog loadingDialog;
    /**
     * Built anew on each timeout in showRemindDialog and dismissed by either listener callback.
     */
    private LoadingDialog remindDialog;
    /**
     * Read from the "face_type" extra in onCreate, defaulting to 1. The value 3 selects the H5
     * upload path, and the value is passed on unchanged to the result screen.
     */
    private int faceType;

    /**
     * The extra key here must match the one read in onCreate, or faceType silently falls back to
     * 1.
     */
    public static Intent createIntent(Context context, int faceType) {
        Intent intent = new Intent(context, FaceLivenessExpActivity.class);
        intent.putExtra("face_type", faceType);
        return intent;
    }

    /**
     * The face type sent comes from FaceVerifyPrefs, not from the faceType field. The sign is
     * computed last, over the already filled request, with the pay password, so any new field has
     * to be set before setSign to be covered.
     */
    private void submitFaceInfo() {
        final SaveFaceInfoRequest request = new SaveFaceInfoRequest();
        request.setCardNo(PayUtils.getCardNo());
        request.setFaceImg(IntentUtils.getInstance().getBitmap());
        request.setFaceType(FaceVerifyPrefs.getFaceType());
        request.setRandomStr(PayUtils.generateRandomCode());
        request.setUserid(UserManager.getInstance().getUser().getUserID());
        request.setSign(PayUtils.signObject(request, PayUtils.getPayPassword()));
        showLoading();
        // subscribeOn moves the call off the main thread; observeOn brings the callbacks back to
        // it, so dialogs and startActivity run on the UI thread.
        HttpApiManager.getDefaultApi()
                .saveFaceInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveFaceInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Code 0 counts as success. Any other code toasts the server message and
                    // passes it to the result screen as the failure text. Both branches finish
                    // this activity, so only the result screen remains.
                    private void handleResponse(SaveFaceInfoResponse response) {
                        dismissLoadingDialog();
                        if (response.getCode() != 0) {
                            ToastUtils.showToast(response.getMessage());
                            startActivity(FaceRecognitionResultActivity.createIntent(FaceLivenessExpActivity.this, false, faceType, response.getMessage()));
                        } else {
                            ToastUtils.showToast("");
                            startActivity(FaceRecognitionResultActivity.createIntent(FaceLivenessExpActivity.this, true, faceType));
                        }
                        finish();
                    }

                    @Override
                    public void onNext(SaveFaceInfoResponse response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Uses the three-argument createIntent, so the result screen gets no
                        // fail_msg and hides its message line.
                        dismissLoadingDialog();
                        ToastUtils.showToast(throwable != null ? throwable.getMessage() : "");
                        startActivity(FaceRecognitionResultActivity.createIntent(FaceLivenessExpActivity.this, false, faceType));
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        // After onNext the dialog is already gone and the field is null, so this
                        // call does nothing in that case.
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Unlike submitFaceInfo, this sends no card number, a fixed face type and no pay password. The
     * open key is set after signObject runs, so it is assigned after the signature is computed. A
     * successful save is followed by an entrance check before the activity closes.
     */
    private void submitFaceInfoH5() {
        final SaveFaceInfoH5Request request = new SaveFaceInfoH5Request();
        request.setFaceImg(IntentUtils.getInstance().getBitmap());
        request.setFaceType("default");
        request.setRandomStr(PayUtils.generateRandomCode());
        request.setUserid(UserManager.getInstance().getUser().getUserID());
        request.setSignType("");
        request.setType("");
        request.setSign(PayUtils.signObject(request, ""));
        request.setOpenKey(OpenKeyUtils.getEncodedOpenKey());
        showLoading();
        HttpApiManager.getDefaultApi()
                .saveFaceInfoH5(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveFaceInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        d.isDisposed();
                    }

                    private void handleResponse(SaveFaceInfoResponse response) {
                        dismissLoadingDialog();
                        // Only the failure branch finishes here. On success the activity stays
                        // open until the entrance check answers.
                        if (response.getCode() != 0) {
                            ToastUtils.showToast(response.getMessage());
                            startActivity(FaceRecognitionResultActivity.createIntent(FaceLivenessExpActivity.this, false, faceType, response.getMessage()));
                            finish();
                        } else {
                            ToastUtils.showToast("");
                            // The loading dialog was already dismissed above, so no loading
                            // indicator shows during this second call. It uses the same open key
                            // that was sent with the save.
                            HttpApiManager.getDefaultApi()
                                    .checkFaceEntrance(request.getOpenKey())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<EntranceFaceResponse>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            d.isDisposed();
                                        }

                                        @Override
                                        public void onNext(EntranceFaceResponse response) {
                                            // Posts an ItemState at position 0 for any EventBus
                                            // subscriber, with selected set to the check result
                                            // and the server message as label. Only a passed check
                                            // opens the success screen and finishes; a failed
                                            // check just toasts and leaves the user on this
                                            // screen.
                                            boolean isSuccess = response.isSuccess();
                                            ItemState state = new ItemState();
                                            state.setSelected(isSuccess);
                                            state.setLabel(response.getMessage());
                                            state.setPosition(0);
                                            de.greenrobot.event.EventBus.getDefault().post(state);
                                            if (isSuccess) {
                                                startActivity(FaceRecognitionResultActivity.createIntent(FaceLivenessExpActivity.this, true, faceType));
                                                finish();
                                            } else {
                                                ToastUtils.showToast(response.getMessage());
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            ToastUtils.showToast(e != null ? e.getMessage() : "");
                                            // Position -1 marks a failed call, as opposed to the
                                            // position 0 posted for a normal answer. The activity
                                            // stays open here as well.
                                            ItemState state = new ItemState();
                                            state.setSelected(false);
                                            state.setLabel(e.getMessage());
                                            state.setPosition(-1);
                                            de.greenrobot.event.EventBus.getDefault().post(state);
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        }
                    }

                    @Override
                    public void onNext(SaveFaceInfoResponse response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(throwable != null ? throwable.getMessage() : "");
                        startActivity(FaceRecognitionResultActivity.createIntent(FaceLivenessExpActivity.this, false, faceType));
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * super runs first so that the inherited mIsCompletion and mBmpStr are set before they are
     * read. Statuses other than OK-with-completion and the remind timeout are left entirely to the
     * superclass.
     */
    @Override
    public void onLivenessCompletion(final FaceStatusNewEnum status, final String message,
                                     final HashMap<String, ImageInfo> base64ImageMap,
                                     final HashMap<String, ImageInfo> bestImageMap, int uid) {
        super.onLivenessCompletion(status, message, base64ImageMap, bestImageMap, uid);
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            // Stores the image in the shared IntentUtils holder, where both submit methods and
            // FaceRecognitionResultActivity read it back.
            IntentUtils.getInstance().setBitmap(mBmpStr);
            if (faceType == 3) {
                submitFaceInfoH5();
            } else {
                submitFaceInfo();
            }
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            // The background view is made visible behind the reminder and hidden again in
            // onRemindDismissed.
            if (mViewBg != null) {
                mViewBg.setVisibility(View.VISIBLE);
            }
            showRemindDialog();
        }
    }

    /**
     * The dialog can be closed neither by touching outside nor by back, so the user has to go
     * through onRemindDismissed or onRemindGoBack. onPause is called directly here and balanced by
     * the direct onResume in onRemindDismissed.
     */
    private void showRemindDialog() {
        remindDialog = new LoadingDialog(this);
        remindDialog.setListener(this);
        remindDialog.setCanceledOnTouchOutside(false);
        remindDialog.setCancelable(false);
        remindDialog.show();
        onPause();
    }

    @Override
    public void onRemindDismissed() {
        if (remindDialog != null) {
            remindDialog.dismiss();
        }
        if (mViewBg != null) {
            mViewBg.setVisibility(View.GONE);
        }
        onResume();
    }

    /**
     * Also closes FaceRecognitionActivity, so the user leaves the whole face flow rather than
     * returning to it.
     */
    @Override
    public void onRemindGoBack() {
        if (remindDialog != null) {
            remindDialog.dismiss();
        }
        ActivityUtils.finishActivity(FaceRecognitionActivity.class);
        finish();
    }

    /**
     * Called with the type given to showLoadingDialog when the user cancels the dialog; it does
     * nothing here.
     */
    protected void onLoadingCancelled(int type) {

    }

    /**
     * Returns early if a dialog is already showing, so msg and type from a nested call are
     * ignored. show() runs before the window content is replaced, because AlertDialog installs its
     * own layout when first shown and would cover a view set earlier.
     */
    public void showLoadingDialog(String msg, boolean isCanceable, final int type) {
        if (loadingDialog != null) {
            return;
        }
        loadingDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom))
                .setCancelable(isCanceable)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        loadingDialog = null;
                        onLoadingCancelled(type);
                    }
                }).create();
        loadingDialog.show();

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.loading_dialog, null);
        Window window = loadingDialog.getWindow();
        window.setContentView(view);
        // The window is fixed at 200 by 150 dp, converted to pixels for the current screen
        // density.
        window.setLayout(DisplayUtil.dpToPxInt(200), DisplayUtil.dpToPxInt(150));
        TextView dialogMsg = (TextView) window.findViewById(R.id.title);
        ProgressBar processBar = (ProgressBar) window.findViewById(R.id.progress);
        // Tints the spinner with the theme's primary color; MULTIPLY keeps the drawable's own
        // shading.
        processBar.getIndeterminateDrawable().setColorFilter(DrawableUtil.getThemeColor(getTheme(), R.attr.primary_color), PorterDuff.Mode.MULTIPLY);
        // A null or empty msg keeps whatever text the layout gives the title.
        if (msg != null && !"".equals(msg)) {
            dialogMsg.setText(msg);
        }
    }

    /**
     * The dialog is cancelable with type 0. Cancelling only closes it; the request keeps running
     * and its callbacks still open the result screen.
     */
    public void showLoading() {
        showLoadingDialog(null, true, 0);
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        de.greenrobot.event.EventBus.getDefault().post(this);
        // faceType is read after super.onCreate, but before any liveness callback can use it.
        faceType = getIntent().getIntExtra("face_type", 1);
    }

    public void onEventMainThread(LivenessEvent event) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }
}
