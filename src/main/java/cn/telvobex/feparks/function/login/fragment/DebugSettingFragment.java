/*
 * Shows a debug dialog where the user picks either the official or the test server addresses and
 * toggles two debug flags, fen and zhusifu. onCreateView restores the saved choices from
 * PreferenceHelper and wires the controls. Unless the lock was opened before, it also covers the
 * form with a lock overlay that goes away once the expected text is typed. Toggles and radio
 * changes only update fields and views; nothing is stored until OK is pressed. OK reports the
 * chosen type and URLs to the OnUrlSelectedListener, writes the flags and URL type to preferences,
 * updates ServerUrlManager and dismisses, while Cancel drops every pending change.
 */
package cn.telvobex.feparks.function.login.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.utils.ServerUrlManager;
import cn.telvobex.support.utils.StringUtils;

/**
 * Debug 工具相关设置
 */

public class DebugSettingFragment extends DialogFragment {
    /**
     * Values passed as urlType to OnUrlSelectedListener and stored under debug_release; getUrlType
     * maps the checked radio button to one of them.
     */
    public static final int URL_TYPE_TEST = 1;
    public static final int URL_TYPE_OFFICIAL = 0;
    /**
     * Set through setListener4; while it is null, OK skips both the empty-address check and the
     * callback but still saves the flags.
     */
    private OnUrlSelectedListener listener;
    private Button okButton;
    private Button cancelButton;
    private RadioButton testRadio, officialRadio;
    private RadioGroup urlTypeGroup;
    private LinearLayout testUrlLayout, yftUrlLayout;
    private EditText testUrlEdit, yftUrlEdit;
    private RelativeLayout lockLayout;
    private CheckBox fenCheckBox, zhusifuCheckBox;
    /**
     * Pending checkbox states: the checkbox listeners copy each change here and onOkClicked
     * persists them, so closing with Cancel leaves the stored values as they were.
     */
    private boolean fenEnabled, zhusifuEnabled;
    private TextView yftTextView;

    public static DebugSettingFragment newInstance() {
        DebugSettingFragment dialog = new DebugSettingFragment();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.debug_setting_dialog, null);
        LinearLayout rootView = (LinearLayout) view.findViewById(R.id.container);
        okButton = (Button) view.findViewById(R.id.ok);
        cancelButton = (Button) view.findViewById(R.id.cancel);
        testRadio = (RadioButton) view.findViewById(R.id.test_btn);
        officialRadio = (RadioButton) view.findViewById(R.id.official_btn);
        urlTypeGroup = (RadioGroup) view.findViewById(R.id.url_type);
        testUrlLayout = (LinearLayout) view.findViewById(R.id.test_url_layout);
        testUrlEdit = (EditText) view.findViewById(R.id.test_url_edt);
        yftUrlLayout = (LinearLayout) view.findViewById(R.id.yft_url_layout);
        yftUrlEdit = (EditText) view.findViewById(R.id.yft_url_edt);
        fenCheckBox = (CheckBox) view.findViewById(R.id.check_fen);
        yftTextView = (TextView) view.findViewById(R.id.tv_yft);
        // Both checkboxes start from their stored values and default to unchecked when nothing was
        // saved.
        boolean enabled = PreferenceHelper.getInstance().get("debug_one_fen", false);
        fenEnabled = enabled;
        fenCheckBox.setChecked(enabled);
        fenCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> setFenEnabled(buttonView, isChecked));
        zhusifuCheckBox = (CheckBox) view.findViewById(R.id.check_zhusifu);
        zhusifuEnabled = PreferenceHelper.getInstance().get("DEBUG_ZHUSIFU", false);
        zhusifuCheckBox.setChecked(zhusifuEnabled);
        zhusifuCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> setZhusifuEnabled(buttonView, isChecked));
        okButton.setOnClickListener(v -> onOkClicked(v));
        cancelButton.setOnClickListener(v -> dismissDialog(v));

        // Registered before the radio buttons are set below, so the setChecked call there already
        // runs onUrlTypeChanged.
        urlTypeGroup.setOnCheckedChangeListener((group, checkedId) -> onUrlTypeChanged(group, checkedId));

        String url = PreferenceHelper.getInstance().get("debug_url", "");
        String https = PreferenceHelper.getInstance().get("debug_https_url", "");
        // Test mode is shown whenever either saved address is non-empty. Example: debug_url holds
        // an address and debug_https_url is empty; checking testRadio fires onUrlTypeChanged,
        // which fills both empty fields with the default address, then the two setText calls
        // overwrite them with the saved values, leaving the yft field empty.
        if (StringUtils.isEmpty(url) && StringUtils.isEmpty(https)) {
            officialRadio.setChecked(true);
            testUrlLayout.setVisibility(View.GONE);
            yftUrlLayout.setVisibility(View.GONE);
            yftTextView.setVisibility(View.GONE);
        } else {
            testRadio.setChecked(true);
            testUrlLayout.setVisibility(View.VISIBLE);
            yftUrlLayout.setVisibility(View.VISIBLE);
            yftTextView.setVisibility(View.VISIBLE);
            testUrlEdit.setText(url);
            yftUrlEdit.setText(https);
        }
        // Back presses and taps outside are ignored, so the dialog closes only through OK, Cancel
        // or the lock's close button.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        initLock(view);
        return view;
    }

    /**
     * The lock is shown only while test_url_lock is true, which is also its default before the
     * first unlock.
     */
    private void initLock(View view) {
        boolean canUnlock = PreferenceHelper.getInstance().get("test_url_lock", true);
        if (canUnlock) {
            lockLayout = (RelativeLayout) view.findViewById(R.id.ll_lock);
            // The empty listener still makes the overlay clickable, so taps that land on it are
            // consumed there.
            lockLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            unlockEdit = (EditText) view.findViewById(R.id.et_url_unlock);
            unlockEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Checked on every edit of the unlock field; a match hides the field, shrinks
                    // the overlay to zero scale and hides it once the animation ends.
                    if (s.toString().equals("fe123")) {
                        unlockEdit.setVisibility(View.GONE);
                        if (lockLayout == null) {
                            return;
                        }
                        lockLayout.animate().scaleX(0f).scaleY(0f).setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {

                                lockLayout.setVisibility(View.GONE);

                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        }).start();

                        // Stored immediately rather than on OK, so later openings of the dialog
                        // skip the lock even if this one is cancelled.
                        PreferenceHelper.getInstance().put("test_url_lock", false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Closing from the lock dismisses the whole dialog without saving anything.
            View close_lock_layout = view.findViewById(R.id.iv_close_lock_layout);
            close_lock_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDialog().dismiss();
                }
            });
        } else {
            view.findViewById(R.id.ll_lock).setVisibility(View.GONE);
        }


    }

    private void setZhusifuEnabled(CompoundButton buttonView, boolean isChecked) {
        zhusifuEnabled = isChecked;
    }

    /**
     * Runs both for user taps and for the setChecked call in onCreateView. Switching to test
     * reveals the address fields and fills each empty one with the default address; switching to
     * official only hides them and keeps any typed text.
     */
    private void onUrlTypeChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {

            case R.id.test_btn:
                testUrlLayout.setVisibility(View.VISIBLE);
                yftUrlLayout.setVisibility(View.VISIBLE);
                yftTextView.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(getTestUrl())) {
                    testUrlEdit.setText("https://server.example");
                }

                if (StringUtils.isEmpty(getYftUrl())) {
                    yftUrlEdit.setText("https://server.example");
                }
                break;
            case R.id.official_btn:
                testUrlLayout.setVisibility(View.GONE);
                yftUrlLayout.setVisibility(View.GONE);
                yftTextView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * Falls back to URL_TYPE_OFFICIAL when no radio button is checked.
     */
    private int getUrlType() {
        int urlType = URL_TYPE_OFFICIAL;
        switch (urlTypeGroup.getCheckedRadioButtonId()) {
            case R.id.official_btn:
                urlType = URL_TYPE_OFFICIAL;
                break;
            case R.id.test_btn:
                urlType = URL_TYPE_TEST;
                break;
            default:
                break;
        }
        return urlType;
    }

    private void dismissDialog(View v) {
        getDialog().dismiss();
    }

    private void setFenEnabled(CompoundButton buttonView, boolean isChecked) {
        fenEnabled = isChecked;
    }

    /**
     * Test mode is rejected only when both addresses are empty; one filled field is enough. The
     * listener gets empty strings for official mode and the trimmed field values for test mode.
     * The address strings are not written here, although onCreateView reads debug_url and
     * debug_https_url to pick the starting mode.
     */
    private void onOkClicked(View v) {
        if (null != listener && getUrlType() == URL_TYPE_TEST
                && StringUtils.isEmpty(getTestUrl())
                && StringUtils.isEmpty(getYftUrl())) {
            ToastUtils.show("请输入测试地址");
            return;
        }

        if (null != listener) {
            if (getUrlType() == URL_TYPE_OFFICIAL) {
                listener.onUrlSelected(DebugSettingFragment.URL_TYPE_OFFICIAL, "", "");
            } else {
                listener.onUrlSelected(DebugSettingFragment.URL_TYPE_TEST, getTestUrl(), getYftUrl());
            }
        }
        PreferenceHelper.getInstance().put("debug_one_fen", fenEnabled);
        PreferenceHelper.getInstance().put("debug_release", getUrlType());
        PreferenceHelper.getInstance().put("DEBUG_ZHUSIFU", zhusifuEnabled);
        // With zhusifu on, ServerUrlManager is disabled and its server URL cleared; turning it off
        // re-enables it without restoring any URL.
        if (zhusifuEnabled) {
            ServerUrlManager.instance.setEnabled(false);
            ServerUrlManager.instance.setServerUrl("");
        } else {
            ServerUrlManager.instance.setEnabled(true);

        }

        getDialog().dismiss();
    }

    private String getTestUrl() {
        String url = testUrlEdit.getText().toString();
        return url.length() >= 2 && url.substring(url.length() - 1).equals("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * Applies the same trailing-slash rule as getTestUrl to the yft field.
     */
    private String getYftUrl() {
        String url = yftUrlEdit.getText().toString();
        return url.length() >= 2 && url.substring(url.length() - 1).equals("/") ? url.substring(0, url.length() - 1) : url;
    }

    public void setListener4(OnUrlSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Assigned only when the lock is shown; the text watcher uses it to hide the field after a
     * match.
     */
    private EditText unlockEdit;


    public interface OnUrlSelectedListener {
        /**
         * @param urlType 0 - official url, 1 - test url
         * @param url test url
         * @param ygUrl yft url
         */
        public void onUrlSelected(int urlType, String url, String ygUrl);
    }
}
