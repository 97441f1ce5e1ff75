/*
 * Shows the details of one resource, fetched with the type and resource id from the launching
 * intent. Pull-to-refresh resends the same request object. Each success re-binds the detail,
 * rebuilds the image column, replaces the introduction and service lists, then hides the loading
 * view and stops the refresh spinner. Only the resource detail request is sent from this class,
 * which is why every success is cast to that response type.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ResourceDetailBindingBase;
import cn.telvobex.feparks.function.resourcev5.adapter.InfoListAdapter;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5ResourceDetailRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5ResourceDetailResponse;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.StringUtils;

public class ResourceDetailActivity extends BaseActivity implements ObservableScrollView.ScrollListener {

    private ResourceDetailBindingBase binding;

    public static Intent newIntent(Context context, String type, String resourceId) {
        Intent intent = new Intent(context, ResourceDetailActivity.class);

        intent.putExtra("type", type);
        intent.putExtra("resourceid", resourceId);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.res_v5_resource_detail_activity);
        bindToolbar(binding, true);
        setTitleText(getString(R.string.fx_xq));

        ResourceV5ResourceDetailRequest request = new ResourceV5ResourceDetailRequest(getIntent().getStringExtra("type"), getIntent().getStringExtra("resourceid"));
        sendRequest(request, ResourceV5ResourceDetailResponse.class);

        introAdapter = new InfoListAdapter(this);
        introAdapter.setFootState(2);
        binding.introList.setAdapter(introAdapter);

        serviceAdapter = new InfoListAdapter(this);
        serviceAdapter.setFootState(2);
        binding.serviceList.setAdapter(serviceAdapter);

        // Refresh reuses the request built for the first load, so the screen always reloads the
        // same resource.
        binding.refreshLayout.setOnRefreshListener(() -> loadDetail(request));

        onTopicLoaded();

    }

    final int screenHeight = DisplayUtil.getScreenHeight();
    private float alphaScale = 255f / screenHeight;

    private void onTopicLoaded() {
        binding.scrollView.setOnObservableScrollViewScrollChanged(this);
    }

    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }

    ResourceV5ResourceDetailResponse detailResponse;

    @Override
    protected void onRequestSucceeded(Request request, Response responce) {
        super.onRequestSucceeded(request, responce);

        detailResponse = (ResourceV5ResourceDetailResponse) responce;
        // setTransformImages runs before the detail is bound and before getImages is read below.
        detailResponse.setTransformImages();
        binding.setDetail(detailResponse);
        // The phone row shows only when tel is non-empty and is not the literal text "null".
        binding.phoneLayout.setVisibility(!TextUtils.isEmpty(detailResponse.getTel()) &&
                !TextUtils.equals("null", detailResponse.getTel()) ? View.VISIBLE : View.GONE);

        // images is a comma-separated list. Each entry gets its own image view as wide as the
        // container and as tall as the screen. The container is cleared first so a refresh does
        // not append duplicates; for example, "a.jpg,b.jpg" always yields exactly two views.
        if (StringUtils.isNotEmpty(detailResponse.getImages())) {
            imageParams.topMargin = DisplayUtil.dp2px(20);
            String[] images = detailResponse.getImages().split(",");
            binding.imageContainer.removeAllViews();

            for (int i = 0; i < images.length; i++) {
                ImageView imageview = new ImageView(this);
                imageview.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.displayImage(imageview, (Object) images[i]);
                binding.imageContainer.addView(imageview, imageParams);
            }

        }

        introAdapter.replaceAll(detailResponse.getIntroduce_list());
        serviceAdapter.replaceAll(detailResponse.getService_list());

        binding.loadingView.hide();
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * One layout object shared by every image view: full width and one screen height tall.
     * onRequestSucceeded sets its 20 dp top margin before adding views.
     */
    LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getScreenHeight());

    InfoListAdapter introAdapter;
    InfoListAdapter serviceAdapter;

    private void loadDetail(ResourceV5ResourceDetailRequest request) {
        sendRequest(request, ResourceV5ResourceDetailResponse.class);
    }

    public void callPhone(View v) {
        // Uses tel from the last detail response. An empty tel shows a toast, and otherwise the
        // call is started directly with no permission request here.
        if (StringUtils.isEmpty(detailResponse.getTel())) {
            ToastUtils.showToast("电话号码为空");
            return;
        }

        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + detailResponse.getTel()));
        startActivity(intent);
    }


}
