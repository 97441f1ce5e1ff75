/*
 * Static helpers over PreferenceHelper that keep the face registration state under the keys
 * face_type, face_have, license_result and open_userface. checkFaceRegistered combines two of
 * these values to decide whether to block the caller with a prompt that leads to face enrolment.
 */
package cn.telvobex.feparks.function.faceverify;

import android.content.Context;
import android.graphics.Color;

import cn.telvobex.feparks.R;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.dialog.ConfirmDialog;

public class FaceVerifyPrefs {
    public static void saveFaceType(String faceType) {
        PreferenceHelper.getInstance().put("face_type", faceType);
    }

    public static void saveFaceHave(boolean faceHave) {
        PreferenceHelper.getInstance().put("face_have", faceHave);
    }

    public static boolean isFaceHave() {
        return PreferenceHelper.getInstance().get("face_have", false);
    }

    /**
     * Returns true, after showing the prompt, only when a face type is stored and no face is
     * recorded. For example face_type "A" with face_have false shows the dialog and returns true;
     * an empty face_type returns false whatever face_have holds.
     */
    public static boolean checkFaceRegistered(Context activity) {
        if (StringUtils.isNotEmpty(getFaceType()) && !isFaceHave()) {
            showFaceRequiredDialog(activity);
            return true;
        }
        return false;
    }

    public static String getFaceType() {
        return PreferenceHelper.getInstance().get("face_type", "");
    }

    /**
     * The positive button opens FaceRecognitionActivity with type 1; the negative button only
     * closes the dialog.
     */
    public static void showFaceRequiredDialog(Context activity) {
        new ConfirmDialog.Builder(activity)
                .setTitle("")
                .setContent("使用园付通需要录入人脸")
                .setTitleSize(15.0F)
                .setContentSize(14.0F)
                .setContentColor(Color.parseColor(""))
                .setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> {
                })
                .setPositiveButton("", (dialog, which) -> activity.startActivity(FaceRecognitionActivity.createIntent(activity, 1)))
                .create()
                .show();
    }

    public static void saveLicenseResult(boolean licenseResult) {
        PreferenceHelper.getInstance().put("license_result", licenseResult);
    }

    public static void saveOpenUserface(boolean openUserface) {
        PreferenceHelper.getInstance().put("open_userface", openUserface);
    }

    public static boolean isLicenseResult() {
        return PreferenceHelper.getInstance().get("license_result", false);
    }

    public static boolean isOpenUserface() {
        return PreferenceHelper.getInstance().get("open_userface", false);
    }

    /**
     * Resets three of the four keys; open_userface keeps its stored value.
     */
    public static void clearFaceData() {
        PreferenceHelper.getInstance().put("face_type", "");
        PreferenceHelper.getInstance().put("face_have", false);
        PreferenceHelper.getInstance().put("license_result", false);
    }

}
