/*
 * Shows one enterprise resource in detail. onCreate reads the id extra and sends a detail request.
 * onRequestSucceeded binds the response to the layout, turns its image string into banner items,
 * shows or hides the proxy section and binds the current user. The response is kept in a field
 * because the banner click handler and callPhone read it later, so both depend on the request
 * having succeeded.
 */
package cn.telvobex.feparks.function.resource;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.EnterpriseDetailBaseBinding;
import cn.telvobex.feparks.model.protocol.resource.EnterpriseResourcesDetailRequest;
import cn.telvobex.feparks.model.protocol.resource.EnterpriseResourcesDetailResponse;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业资源详情
 */
public class BusinessResDetailActivity extends BaseActivity {
    private EnterpriseDetailBaseBinding binding;

    public static String EXTRA_VO = "VO";
    public static String EXTRA_ID = "id";

    /**
     * Builds the launch intent; the id goes under EXTRA_ID, which onCreate reads back for the
     * request.
     */
    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, BusinessResDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.business_res_detail_activity);
        bindToolbar(binding, true);
        setTitleText(getString(R.string.res_business_detail));
        sendRequest(new EnterpriseResourcesDetailRequest(getIntent().getStringExtra(EXTRA_ID)),
                EnterpriseResourcesDetailResponse.class);
    }

    /**
     * Null until the detail request succeeds; set in onRequestSucceeded.
     */
    EnterpriseResourcesDetailResponse response;

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        if (request instanceof EnterpriseResourcesDetailRequest) {
            binding.loadingView.hide();
            this.response = (EnterpriseResourcesDetailResponse) response;
            binding.setDetail(this.response);
            String imgs = this.response.getImg();
            // StringUtils.splitNonEmpty splits the image string into parts, and each part becomes
            // one banner item. With an empty string the banner receives no data list.
            if (StringUtils.isNotEmpty(imgs)) {
                List<BannerVO> list = new ArrayList<>();
                String[] imgStr = StringUtils.splitNonEmpty(imgs);
                for (int i = 0; i < imgStr.length; i++) {
                    BannerVO bnVo = new BannerVO();
                    bnVo.setImgurl(imgStr[i]);
                    list.add(bnVo);
                }
                binding.bannerView.setDataList(list);
            }

            // The click listener is set even when there were no images; it splits the stored image
            // string again so the gallery receives the same list the banner was built from.
            binding.bannerView.setOnItemViewClickListener(new BannerView.OnItemViewClickListener() {
                @Override
                public void onItemClick(int position, BannerVO data, View view) {
                    // The gallery opens at the image whose position was tapped.
                    Intent intent = GalleryAnimationActivity.newIntent(BusinessResDetailActivity.this, StringUtils.splitNonEmpty(BusinessResDetailActivity.this.response.getImg()), position);
                    startActivity(intent);
                }
            });

            // An empty is_proxy or "0" (not proxied) hides the proxy section.
            if (StringUtils.isEmptyOrZero(this.response.getIs_proxy())) {
                binding.proxyLayout.setVisibility(View.GONE);
            } else {
                binding.proxyLayout.setVisibility(View.VISIBLE);
            }

            // The current user is bound after the detail, so the layout can use both.
            binding.setUser(UserManager.getInstance().getUser());
        }
    }

    public void callPhone(View view) {
        // Only the exact string "0" selects getTel(); any other is_proxy value, null included,
        // selects getContacts_tel().
        String phone = "0".equals(this.response.getIs_proxy()) ? this.response.getTel() : this.response.getContacts_tel();
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
