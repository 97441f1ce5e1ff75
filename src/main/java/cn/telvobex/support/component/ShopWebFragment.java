/*
 * Hosts a FullWebFragment inside a title-bar layout, driven by the event object the base fragment
 * provides. The event's url feeds the web fragment, while its title, page name and isFixedTitle
 * flag drive the title and page statistics. Page titles reported by the web view appear only when
 * the title is not fixed. The back button goes through web history before finishing the activity.
 */
package cn.telvobex.support.component;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.FullShopWebviewActivityBinding;
import cn.telvobex.feparks.function.main.ParticularIntentActivity;
import cn.telvobex.support.utils.StatusBarUtils;

import com.baidu.mobstat.StatService;

public class ShopWebFragment extends BaseFragment<FullShopWebviewActivityBinding> {
    private FullWebFragment webFragment;

    /**
     * 页面标题是否固定
     */
    private boolean fixedTitle = false;

    private void closeActivity(View view) {
        getActivity().finish();
    }

    private void showTitle(String title) {
        // A fixed title was already shown by initFragment, so later page titles are ignored; empty
        // titles are skipped as well.
        if (fixedTitle || TextUtils.isEmpty(title))
            return;
        if (binding.titleBar.progressBar != null) {
            binding.titleBar.progressBar.setVisibility(View.VISIBLE);
            binding.titleBar.progressBar.setText(title);
        }
    }

    private void onBackClick(View view) {
        if (webFragment.getWebView() != null && webFragment.getWebView().canGoBack())
            webFragment.getWebView().goBack();
        else
            getActivity().finish();
    }

    @Override
    public int getLayout() {
        return R.layout.full_shop_webview_activity;
    }

    @Override
    public void initFragment() {


        // Without an event nothing is set up and webFragment stays null, which onActivityResult
        // checks for.
        if (event == null) {
            return;
        }
        fixedTitle = event.getBundleBoolean("isFixedTitle", false);
        if (fixedTitle && !TextUtils.isEmpty(event.getTitle())) {
            binding.titleBar.progressBar.setVisibility(View.VISIBLE);
            binding.titleBar.progressBar.setText(event.getTitle());
        }
        webFragment = FullWebFragment.newInstance(event.getUrl(), this::showTitle);

        // The web fragment is placed in web_wrap through the activity's fragment manager, not this
        // fragment's child manager.
        getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.web_wrap, webFragment)
                .commit();

        // onPageStart here is paired with onPageEnd in onDestroy under the same page name.
        if (event != null && !TextUtils.isEmpty(event.getPageName())) {
            StatService.onPageStart(getContext(), event.getPageName());
        }
        binding.titleBar.flContainer.setOnClickListener(this::onBackClick);
        if (getActivity() instanceof ParticularIntentActivity) {
            binding.titleBar.loadingMaskView.setVisibility(View.VISIBLE);
            binding.titleLayout.setVisibility(View.GONE);
            binding.titleBar.flContainer.setVisibility(View.VISIBLE);
        } else {
            binding.titleBar.loadingMaskView.setVisibility(View.GONE);
            binding.titleLayout.setVisibility(View.VISIBLE);
            binding.titleBar.flContainer.setVisibility(View.GONE);
        }
        // These run after the branch above, so the title layout and the whole title bar end up
        // hidden on every path.
        binding.titleLayout.setVisibility(View.GONE);//title default false
        binding.titleBar.getRoot().setVisibility(View.GONE);
        StatusBarUtils.applyStatusBar(getActivity(), null);
        StatusBarUtils.initStatusBar(getActivity());
        binding.titleBar.loadingMaskView.setOnClickListener(this::closeActivity);
        binding.titleBar.keyboardLayout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webFragment != null)
            webFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (event != null && !TextUtils.isEmpty(event.getPageName())) {
            StatService.onPageEnd(getContext(), event.getPageName());
        }
    }
}
