/*
 * A text view that opens the service agreement page, through the app's widget event builder, when
 * it is tapped. Every constructor installs the click listener. The static openServiceAgreement
 * lets other code open the same page without this view.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.support.http.HttpApiManager;

/**
 *   服务协议控件
 */

public class ServiceAgreementView extends AppCompatTextView {

    public ServiceAgreementView(Context context) {
        super(context);
        setupClickListener(context);
    }

    public ServiceAgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupClickListener(context);
    }

    public ServiceAgreementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupClickListener(context);
    }

    /**
     * The page address is the HTTP base URL plus a fixed preview path and query. It is shown under
     * the localized agreement title with sharing turned off and the isFixedTitle extra set to
     * true.
     */
    public static void openServiceAgreement(Context context) {
        new WidgetEventMapper.WidgetEventBuilder(context)
                .setItemCodeFromInt(0)
                .setUrl(HttpApiManager.getBaseUrl() + "/admin/platformTabAttr/previewServiceContent?type=6&platformCode=zhyq")
                .setTitle(context.getString(R.string.service_agreement))
                .setShare2(false)
                .putExtra("isFixedTitle", true)
                .launch();
    }

    private void setupClickListener(Context context) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openServiceAgreement(context);
            }
        });
    }
}
