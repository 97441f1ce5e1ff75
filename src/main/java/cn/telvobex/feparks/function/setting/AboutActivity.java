package cn.telvobex.feparks.function.setting;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AboutActivityBinding;
import cn.telvobex.feparks.function.upgrade.fir.FirUpdateUtils;
import cn.telvobex.feparks.model.protocol.setting.AboutRequest;
import cn.telvobex.feparks.model.protocol.setting.AboutResponse;
import cn.telvobex.feparks.model.protocol.setting.AppConfigRequest;
import cn.telvobex.feparks.model.protocol.setting.AppConfigResponse;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.share.content.ShareContentBuilder;
import cn.telvobex.support.share.core.ShareHelper;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.UserManager;

/**
 * 关于我们
 */

public class AboutActivity extends BaseActivity {

    private AboutActivityBinding binding;

    /**
     * Callers open this screen through this intent; it carries no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    /**
     * ClipboardManager.setText replaces whatever the clipboard held before.
     */
    private void copyToClipboard(String message) {
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(message);
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        // Only the about response changes the view here; any other response type gets only the
        // base class handling.
        if (response instanceof AboutResponse) {
            AboutResponse aboutResponse = (AboutResponse) response;
            binding.setCopyright(aboutResponse.getCopyright());
            binding.setPlatformSite(aboutResponse.getPlatformSite());
            binding.setTelephone(aboutResponse.getTelephone());
        }
    }

    /**
     * Bound from the layout, so the clicked view must be a TextView or the cast throws
     * ClassCastException; the toast is shown before the copy takes place.
     */
    public void copyText(View view) {
        ToastUtils.showToast("已复制到粘贴板");
        copyToClipboard(((TextView) view).getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.about_platform_activity);
        bindToolbarDefault(binding);
        setTitleText(getString(R.string.about));
        binding.setVersion(AppInfo.getVersionName());
        binding.setDate(DateUtils.getCurrentDate());
        sendRequest(new AboutRequest(), AboutResponse.class);
        // The user returned by UserManager must be non-null here, because its park code is read
        // without a check.
        sendRequest(new AppConfigRequest(UserManager.getInstance().getUser().getParkCode()), AppConfigResponse.class);
    }

    public void showLicense(View view) {
    }

    public void upgrade(View view) {
        // Each tap builds a fresh FirUpdateUtils and asks it to check for a newer build.
        FirUpdateUtils firUpdateUtils = new FirUpdateUtils();
        firUpdateUtils.checkUpdateFirm(this, false, true);
    }

    public void shareApp(View view) {
        ShareContentBuilder builder = new ShareContentBuilder();
        builder.setContext(this);
        builder.setTitle("我在使用示例园区，邀你一起来嗨");
        // The down_qr drawable must be a BitmapDrawable for this cast to succeed; its bitmap goes
        // into the shared content.
        builder.setBitmap(((BitmapDrawable) this.getResources().getDrawable(R.drawable.down_qr)).getBitmap());
        builder.setContent("这里可以结识园区新朋友哦，更多园区服务等你来探索");
        builder.setUrl("https://a.app.qq.com/o/simple.jsp?pkgname=cn.telvobex.feparks");
        builder.setShareType("7");
        ShareHelper.getInstance().share(true, builder);
    }
}
