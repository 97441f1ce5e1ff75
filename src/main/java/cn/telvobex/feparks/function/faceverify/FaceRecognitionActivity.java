package cn.telvobex.feparks.function.faceverify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.BaseActivity;

/**
 * Entry of face registration and checks: its button starts the liveness capture for the face type
 * it was opened with; the capture and result screens close it when they are done. Written from its
 * callers.
 */
public class FaceRecognitionActivity extends BaseActivity {

    public static Intent createIntent(Context context, int faceType) {
        Intent intent = new Intent(context, FaceRecognitionActivity.class);
        intent.putExtra("face_type", faceType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.face_recognition_entry);
        int faceType = getIntent().getIntExtra("face_type", 1);
        findViewById(R.id.face_start_button).setOnClickListener(
                v -> startActivity(FaceLivenessExpActivity.createIntent(this, faceType)));
    }
}
