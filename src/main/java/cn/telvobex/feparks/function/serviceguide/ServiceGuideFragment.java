/*
 * One page of service guide entries for a single `TypeVO`, shown inside the tabs built by
 * `ServiceGuideTypeFragment`. `newInstance` stores the type in the arguments, and `onPrepare`
 * reads it back into fields. `createRequest` then asks for the guide list of that type,
 * `parseList` extracts the list from the response, and `createAdapter` supplies the adapter.
 * Tapping an entry opens its content URL through `WidgetEventMapper` with the service guide title.
 */
package cn.telvobex.feparks.function.serviceguide;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.serviceguide.adapter.ServiceGuideAdapter;
import cn.telvobex.feparks.model.protocol.ServiceGuideListRequest;
import cn.telvobex.feparks.model.protocol.ServiceGuideListResponse;
import cn.telvobex.feparks.model.vo.ServiceGuideVO;
import cn.telvobex.feparks.model.vo.TypeVO;
import cn.telvobex.support.component.BaseListFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import java.util.List;

/**
 * 服务指南Fragment
 */
public class ServiceGuideFragment extends BaseListFragment implements
        AdapterView.OnItemClickListener {
    /**
     * Argument keys shared by `newInstance` and `onPrepare`; both must use the same keys.
     */
    public static String ARG_TYPE = "PRAM_TYPE";
    public static String ARG_TYPE_VO = "PRAM_TYPE_VO";
    private TypeVO typeVo;
    private String pramType;
    private BaseListAdapter guideAdapter;

    /**
     * Passing through `Bundle` arguments lets the values survive when the system recreates the
     * fragment, unlike constructor parameters.
     */
    public static ServiceGuideFragment newInstance(String pramType, TypeVO typeVo) {
        ServiceGuideFragment fragment = new ServiceGuideFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, pramType);
        args.putParcelable(ARG_TYPE_VO, typeVo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        typeVo = getArguments().getParcelable(ARG_TYPE_VO);
        pramType = getArguments().getString(ARG_TYPE);
    }

    @Override
    public List parseList(Response response) {
        return ((ServiceGuideListResponse) response).getServiceGuideList();
    }

    @Override
    public Request createRequest() {
        return new ServiceGuideListRequest(typeVo.getType());
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return ServiceGuideListResponse.class;
    }

    /**
     * Keeps the adapter in a field so `onItemClick` can look up the tapped entry.
     */
    @Override
    public BaseListAdapter createAdapter() {
        guideAdapter = new ServiceGuideAdapter(getActivity());
        return guideAdapter;
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        getListView().setOnItemClickListener(this);
        getListView().setDivider(getActivity().getResources().getDrawable(R.color.divider_color));
        getListView().setDividerHeight(DisplayUtil.dp2px(1));
        // Divider colour comes from a colour resource loaded as a drawable, with a 1 dp height and
        // no divider after footers.
        getListView().setFooterDividersEnabled(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ServiceGuideVO serviceGuideVO = ((ServiceGuideAdapter) guideAdapter).getItem(position);
        String title = getString(R.string.service_guide);
        new WidgetEventMapper.WidgetEventBuilder(getActivity())
                .setItemCodeFromInt(Integer.valueOf(6001))
                .setUrl(serviceGuideVO.getContenturl())
                .setTitle(title)
                .setType3("1")
                .setShare2(Boolean.valueOf(true))
                .launch();
    }


}
