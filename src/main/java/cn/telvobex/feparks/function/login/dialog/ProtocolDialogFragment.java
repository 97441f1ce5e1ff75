/*
 * Shows a modal agreement dialog whose text holds two tappable, colored links, one opening the
 * service agreement and one opening the privacy policy. onCreateView drops the title and
 * background, inflates the layout and passes it to setupViews. setupViews builds the spans and
 * sends the confirm and cancel taps to the listener given by setListener. With no listener set,
 * both buttons do nothing, and since Back and outside touches are blocked the dialog then cannot
 * be closed from the UI. onStart sets the dialog width to 80% of the screen.
 */
package cn.telvobex.feparks.function.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.view.PrivacyPolicyView;
import cn.telvobex.support.view.ServiceAgreementView;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 描述:协议弹窗
 */
public final class ProtocolDialogFragment extends DialogFragment {

    public static final ProtocolDialogCompanion companion = new ProtocolDialogCompanion(null);

    /**
     * Closing sentence appended after the two link names. Link offsets are measured only from the
     * text before it, so changing it does not move the spans.
     */
    private static String agreementText = "全部条款，你同意并接受全部条款后再开始使用我们的服务。";

    private HashMap viewCache;

    private ProtocolListener listener;

    /**
     * Static accessor that the button click handlers use to read the current listener at click
     * time, not when setupViews ran.
     */
    public static final ProtocolListener access$getListener$p(ProtocolDialogFragment protocolDialogFragment) {
        return protocolDialogFragment.listener;
    }

    private final void setupViews(View view) {
        TextView textView = (TextView) view.findViewById(R.id.text);
        setupAgreementSpans(textView);
        view.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ProtocolListener protocolListener = access$getListener$p(ProtocolDialogFragment.this);
                if (protocolListener != null) {
                    protocolListener.onConfirm();
                }
            }
        });
        view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ProtocolListener protocolListener = access$getListener$p(ProtocolDialogFragment.this);
                if (protocolListener != null) {
                    protocolListener.onCancel();
                }
            }
        });
        // Together with the key listener below, this leaves the two buttons as the only way to
        // close the dialog.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // swallow the back key so the dialog can only be closed with its buttons
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    private final void setupAgreementSpans(TextView textView) {
        // The link names come from resources, so the span positions below depend on their lengths.
        String serviceAgreement = getString(R.string.service_agreement2);
        String privacyPolicy = getString(R.string.privacy_policy2);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("   欢迎使用示例App！在你使用时，需要连接数据网络或者WLAN网络，产生的流量费用请咨询当地运营商。" +
                "示例非常重视你的隐私保护和个人信息保护。在你使用示例App服务前，请认真阅读" + serviceAgreement + "和" + privacyPolicy +
                agreementText);
        ClickableSpan serviceAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ServiceAgreementView.openServiceAgreement((Context) ProtocolDialogFragment.this.getActivity());
            }
        };
        // the intro text before the service agreement link is 90 characters long
        int serviceAgreementEnd = serviceAgreement.length() + 90;
        // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, and 33 below is SPAN_EXCLUSIVE_EXCLUSIVE. They
        // differ only if text is later inserted at a span boundary.
        spannableStringBuilder.setSpan(serviceAgreementSpan, 90, serviceAgreementEnd, 17);
        // Each setText passes the builder with the spans added so far; the final call at the end
        // carries all four spans.
        textView.setText(spannableStringBuilder);
        // Colors the same range as the clickable span, so the service agreement link stands out.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#81c1ed")), 90, serviceAgreementEnd, 33);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableStringBuilder);
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyPolicyView.showPrivacyPolicy((Context) ProtocolDialogFragment.this.getActivity());
            }
        };
        // The privacy link starts right after "和", and this offset is measured from the real
        // prefix rather than a constant. With the 90-character intro and a 6-character service
        // agreement name, it starts at 97.
        int privacyPolicyStart = ("   欢迎使用示例App！在你使用时，需要连接数据网络或者WLAN网络，产生的流量费用请咨询当地运营商。" +
                "示例非常重视你的隐私保护和个人信息保护。在你使用示例App服务前，请认真阅读" + serviceAgreement + "和").length();
        // Example: with the start at 97 and a 4-character privacy name, the span covers 97 to 101,
        // the end being exclusive.
        int privacyPolicyEnd = privacyPolicy.length() + privacyPolicyStart;
        spannableStringBuilder.setSpan(privacyPolicySpan, privacyPolicyStart, privacyPolicyEnd, 33);
        textView.setText(spannableStringBuilder);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#81c1ed")), privacyPolicyStart, privacyPolicyEnd, 33);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableStringBuilder);
    }

    /**
     * Returns this so the listener can be set in the same expression that creates the dialog.
     */
    public final ProtocolDialogFragment setListener(ProtocolListener protocolListener) {
        this.listener = protocolListener;
        return this;
    }

    /**
     * Called from onDestroyView; it does nothing while viewCache is null.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before the content view is
        // installed, which is why it comes before inflating.
        window.requestFeature(1);
        dialog = getDialog();
        window = dialog.getWindow();
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        View inflate = layoutInflater.inflate(R.layout.protocol_dialog_fragment_layout, viewGroup, false);
        // setupViews calls getDialog(), which already exists during onCreateView for a
        // DialogFragment shown as a dialog.
        setupViews(inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        FragmentActivity activity = getActivity();
        WindowManager windowManager = activity.getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // The width is 80% of the screen and the height is WRAP_CONTENT (-2); for example, a
        // 1080-pixel-wide screen gives 864. This runs in onStart because the window is laid out
        // only after the dialog is shown.
        window.setLayout((int) (((double) displayMetrics.widthPixels) * 0.8d), -2);
    }

    /**
     * Callbacks for the two buttons, invoked on the UI thread from the click handlers.
     */
    public interface ProtocolListener {
        void onCancel();
        void onConfirm();
    }

    /**
     * Holder with no members beyond its constructors.
     */
    public static final class ProtocolDialogCompanion {
        private ProtocolDialogCompanion() {
        }

        public ProtocolDialogCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
