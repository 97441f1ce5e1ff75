/*
 * A text view that opens the privacy policy page when tapped. Every constructor attaches the same
 * click handler, which calls the static showPrivacyPolicy; that method can also be called without
 * the view. It launches a page through WidgetEventMapper with an address built from the current
 * API base URL, the privacy-policy title, sharing turned off and a fixed-title flag.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.support.http.HttpApiManager;

public class PrivacyPolicyView extends AppCompatTextView {
    public PrivacyPolicyView(Context context) {
        super(context);
        bindClick(context);

    }

    public static void showPrivacyPolicy(Context context) {
        // The base URL is read on each call, so the page follows whatever HttpApiManager returns
        // at that moment.
        new WidgetEventMapper.WidgetEventBuilder(context)
            .setItemCodeFromInt(0)
            .setUrl(HttpApiManager.getBaseUrl() + "/admin/platformTabAttr/previewServiceContent?type=5&platformCode=zhyq" )
            .setTitle(context.getString(R.string.privacy_policy))
            .setShare2(false)
            .putExtra("isFixedTitle", true)
            .launch();
    }

    public PrivacyPolicyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindClick(context);
    }

    private void bindClick(Context context) {
        // The listener captures the constructor's context and uses it to launch the page.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPrivacyPolicy(context);
            }
        });
    }


    public PrivacyPolicyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindClick(context);
    }


}
