/*
 * Shows the office-hall service list for a park in one unpaged recycler list. The base fragment
 * loads it with a single request object held for the fragment's whole life, casts the reply to
 * OfficeHallServiceListResponse and feeds its list to a ServiceHallTabAdapter. A StringPair posted
 * on the EventBus changes that request's park code and reloads the list. Tapping a module launches
 * a widget event for that module.
 */
package cn.telvobex.feparks.function.service;

import android.os.Bundle;

import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.service.adapter.ServiceHallTabAdapter;
import cn.telvobex.feparks.model.event.StringPair;
import cn.telvobex.feparks.model.protocol.OfficeHallServiceListRequest;
import cn.telvobex.feparks.model.protocol.OfficeHallServiceListResponse;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class OfficeHallServiceFragment extends BaseRecyclerFragment implements ServiceHallTabAdapter.OnModuleClickListener {
    /**
     * Kept as a field rather than rebuilt in getRequestObj, so a park code set by
     * onEventMainThread stays on every later load.
     */
    private OfficeHallServiceListRequest request = new OfficeHallServiceListRequest();
    private ServiceHallTabAdapter adapter;

    public static OfficeHallServiceFragment newInstance() {
        return new OfficeHallServiceFragment();
    }

    @Override
    public void onModuleClick(ModuleVO module) {
        // Builds a widget event from the tapped module with item code 101 and launches it from the
        // hosting activity.
        new WidgetEventMapper.WidgetEventBuilder(getActivity())
                .setItemCodeFromInt(101)
                .setModuleVo2(module)
                .launch();
    }

    @Override
    protected void beforeBindView() {
        super.beforeBindView();
        // Turns paging off and a header row on in this hook, ahead of view binding.
        setNeedLoadingMore(false);
        setHasHeader(true);
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        // The adapter starts with no data and reports module clicks to this fragment; the field
        // keeps the reference.
        adapter = new ServiceHallTabAdapter(getActivity(), null);
        adapter.setModuleClickListener(this);
        return adapter;
    }

    @Override
    public Request getRequestObj() {
        return request;
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return OfficeHallServiceListResponse.class;
    }

    @Override
    public List getResponseList(Response responseContent) {
        return ((OfficeHallServiceListResponse) responseContent).getOhsList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate so that StringPair events posted from then on reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus calls this on the main thread; the pair's first value becomes the park code on the
     * shared request, and the reload then uses it.
     */
    public void onEventMainThread(StringPair pair) {
        request.setParkscode(pair.getFirst());
        onReloadClick();
    }
}
