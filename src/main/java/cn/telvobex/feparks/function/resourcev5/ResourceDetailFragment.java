/*
 * Loads one resource's detail, using the type and id carried by event, and fills the layout.
 * Pictures become stacked ImageViews, the introduction and service lists go into two
 * InfoListAdapters, and the phone row appears only when a phone is given. One request object is
 * built in initFragment and reused for pull-to-refresh. Both a reply and a failure stop the
 * refresh spinner.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ResourceDetailBindingBase;
import cn.telvobex.feparks.function.resourcev5.adapter.InfoListAdapter;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5ResourceDetailRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5ResourceDetailResponse;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.StringUtils;

/**
 * A resource's introduction (code 803), as the router's screen: the resource of the event's type
 * and id (bizId), with its pictures, introduction and services. Pull-to-refresh asks again.
 */
public class ResourceDetailFragment extends BaseFragment<ResourceDetailBindingBase> {
    private InfoListAdapter introAdapter;
    private InfoListAdapter serviceAdapter;

    @Override
    public int getLayout() {
        return R.layout.res_v5_resource_detail_activity;
    }

    @Override
    public void initFragment() {
        introAdapter = new InfoListAdapter(getActivity());
        introAdapter.setFootState(2);
        binding.introList.setAdapter(introAdapter);
        serviceAdapter = new InfoListAdapter(getActivity());
        serviceAdapter.setFootState(2);
        binding.serviceList.setAdapter(serviceAdapter);
        // event is read without a null check, so it must be set before initFragment runs.
        ResourceV5ResourceDetailRequest request = new ResourceV5ResourceDetailRequest(event.getBundleString("type"), event.getBizId());
        // The refresh listener sends the same request instance built above, so a refresh asks for
        // the same type and id.
        binding.refreshLayout.setOnRefreshListener(() -> request(request, ResourceV5ResourceDetailResponse.class));
        request(request, ResourceV5ResourceDetailResponse.class);
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        ResourceV5ResourceDetailResponse detail = (ResourceV5ResourceDetailResponse) response;
        // Runs before setDetail and the getImages loop below, so both see the reply as it is after
        // this call.
        detail.setTransformImages();
        binding.setDetail(detail);
        // A tel equal to the text "null" counts as absent, like an empty one.
        binding.phoneLayout.setVisibility(StringUtils.isNotEmpty(detail.getTel()) && !"null".equals(detail.getTel()) ? View.VISIBLE : View.GONE);
        if (StringUtils.isNotEmpty(detail.getImages())) {
            // Old pictures are cleared only when the new reply has pictures; a reply with none
            // leaves the earlier ones in place.
            binding.imageContainer.removeAllViews();
            // images is a comma-separated list. Example: "a.jpg,b.jpg" gives two ImageViews, each
            // full width with wrap-content height, added in that order.
            for (String image : detail.getImages().split(",")) {
                ImageView view = new ImageView(getActivity());
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                // The cast to Object selects the Object overload of displayImage.
                ImageLoader.displayImage(view, (Object) image);
                binding.imageContainer.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        introAdapter.replaceAll(detail.getIntroduce_list());
        serviceAdapter.replaceAll(detail.getService_list());
        binding.loadingView.hide();
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    protected void onFailure(Request request, String errorCode, String errorMessage) {
        super.onFailure(request, errorCode, errorMessage);
        // On failure, the loading view shows the error message in place of the content.
        binding.loadingView.showError(errorMessage);
        binding.refreshLayout.setRefreshing(false);
    }
}
