/*
 * Shows the outcome of a face recognition attempt: an icon, a title, an optional failure message
 * and the captured face image. The outcome, face type and message arrive as intent extras, while
 * the image is read as a Base64 string from the shared IntentUtils holder. onCreate loads this
 * state before updateViews picks which buttons to show. The confirm buttons and the home action on
 * success also close FaceRecognitionActivity and post a Tag event; retry, and home after a
 * failure, close only this screen.
 */
package cn.telvobex.feparks.function.faceverify;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.FaceRecognitionResultBinding;
import cn.telvobex.feparks.model.event.Tag;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.ActivityUtils;
import cn.telvobex.support.utils.StringUtils;

import com.baidu.idl.face.platform.ui.utils.IntentUtils;
import com.baidu.idl.face.platform.utils.Base64Utils;

public class FaceRecognitionResultActivity extends BaseActivity {
    private FaceRecognitionResultBinding binding;
    private int faceType;
    /**
     * Read from "PARAM"; a missing extra counts as failure.
     */
    private boolean success;
    /**
     * Null when the intent was built by the three-argument createIntent.
     */
    private String failMsg;

    public static Intent createIntent(Context context, boolean success, int faceType) {
        Intent intent = new Intent(context, FaceRecognitionResultActivity.class);
        intent.putExtra("PARAM", success);
        intent.putExtra("face_type", faceType);
        return intent;
    }

    public static Intent createIntent(Context context, boolean success, int faceType, String failMsg) {
        Intent intent = new Intent(context, FaceRecognitionResultActivity.class);
        intent.putExtra("PARAM", success);
        intent.putExtra("face_type", faceType);
        intent.putExtra("fail_msg", failMsg);
        return intent;
    }

    /**
     * BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image, which
     * leaves the image view empty.
     */
    private Bitmap decodeBase64Bitmap(final String base64BsJson) {
        final byte[] data = Base64Utils.decode(base64BsJson, 2);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * Wired to the success confirm button in bindListeners. It closes FaceRecognitionActivity as
     * well as this screen and posts a Tag event.
     */
    private void onRetryClick(View view) {
        ActivityUtils.finishActivity(FaceRecognitionActivity.class);
        de.greenrobot.event.EventBus.getDefault().post(new Tag());
        finish();
    }

    /**
     * On success only successConfirmButton is visible. On failure retry and failConfirm are shown,
     * and the message line appears only when failMsg is non-empty. Face type 2 relabels both
     * confirm buttons with the ok string.
     */
    private void updateViews() {
        if (success) {
            binding.resultIcon.setImageResource(R.drawable.face_ok);
            binding.retryButton.setVisibility(View.GONE);
            binding.failConfirmButton.setVisibility(View.GONE);
            binding.successConfirmButton.setVisibility(View.VISIBLE);
            binding.resultTitle.setText(getResources().getString(R.string.face_recognition_success));
            binding.resultMessage.setText(getResources().getString(R.string.face_recognition_success_try));
        } else {
            binding.resultIcon.setImageResource(R.drawable.face_fail);
            binding.retryButton.setVisibility(View.VISIBLE);
            binding.failConfirmButton.setVisibility(View.VISIBLE);
            binding.successConfirmButton.setVisibility(View.GONE);
            binding.resultTitle.setText(getResources().getString(R.string.face_recognition_fail));
            binding.resultMessage.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(failMsg)) {
                binding.resultMessage.setVisibility(View.VISIBLE);
                binding.resultMessage.setText(failMsg);
            }
        }

        if (faceType == 2) {
            binding.failConfirmButton.setText(getString(R.string.ok));
            binding.successConfirmButton.setText(getString(R.string.ok));
        }
    }

    /**
     * Must run before updateViews, which reads the three fields set here. An empty image string
     * returns early and leaves the face image view as the layout defines it.
     */
    private void onTopicLoaded() {
        faceType = getIntent().getIntExtra("face_type", 1);
        success = getIntent().getBooleanExtra("PARAM", false);
        failMsg = getIntent().getStringExtra("fail_msg");
        final String base64String = IntentUtils.getInstance().getBitmap();
        if (TextUtils.isEmpty(base64String)) {
            return;
        }

        final Bitmap bitmap = decodeBase64Bitmap(base64String);
        binding.faceImage.setImageBitmap(bitmap);
    }

    /**
     * Wired to failConfirmButton and does the same as onRetryClick.
     */
    private void onFinishClick(View view) {
        ActivityUtils.finishActivity(FaceRecognitionActivity.class);
        de.greenrobot.event.EventBus.getDefault().post(new Tag());
        finish();
    }

    /**
     * Wired to retryButton. It finishes only this screen and leaves FaceRecognitionActivity open,
     * unlike the confirm buttons.
     */
    private void onBackClick(View view) {
        finish();
    }

    private void bindListeners() {
        binding.failConfirmButton.setOnClickListener(this::onFinishClick);
        binding.retryButton.setOnClickListener(this::onBackClick);
        binding.successConfirmButton.setOnClickListener(this::onRetryClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before bindToolbar, onTopicLoaded, updateViews and bindListeners
        // use it.
        binding = DataBindingUtil.setContentView(this, R.layout.face_recognition_result);
        de.greenrobot.event.EventBus.getDefault().post(this);
        bindToolbar(binding, true);
        setTitleText(getString(R.string.face_verify_result));
        onTopicLoaded();
        updateViews();
        bindListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Only a success also closes FaceRecognitionActivity and posts Tag; after a failure
            // home acts like retry.
            if (success) {
                ActivityUtils.finishActivity(FaceRecognitionActivity.class);
                de.greenrobot.event.EventBus.getDefault().post(new Tag());
            }
            finish();
            return true;

        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void onEventMainThread(Tag tag) {

    }
}
