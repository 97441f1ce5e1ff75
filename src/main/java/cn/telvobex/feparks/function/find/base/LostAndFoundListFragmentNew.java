/*
 * Shows a paged list of lost-and-found entries in a recycler fragment whose base class drives
 * loading. The base asks this class for the adapter, the list request, the response class and how
 * to pull the list out of a response. The type and ismy filters come from newInstance and go into
 * every list request. Tapping an entry's avatar opens that user's home page, and a long press
 * sends a delete request. A finished delete or a posted Token event reloads the list.
 */
package cn.telvobex.feparks.function.find.base;

import cn.telvobex.feparks.function.find.adapter.LostAndFoundAdapter;
import cn.telvobex.feparks.function.personalhome.HomePageActivity;
import cn.telvobex.feparks.model.event.Token;
import cn.telvobex.feparks.model.protocol.LostAndFoundDelRequest;
import cn.telvobex.feparks.model.protocol.LostAndFoundListRequest;
import cn.telvobex.feparks.model.protocol.LostAndFoundListResponse;
import cn.telvobex.feparks.model.vo.LafVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LostAndFoundListFragmentNew extends BaseRecyclerFragment implements LostAndFoundAdapter.OnHeadClickListener, LostAndFoundAdapter.OnItemLongClickListener {

    private String type;
    private String ismy;

    /**
     * Stores the filters straight into fields that getRequestObj reads on every load.
     */
    public static LostAndFoundListFragmentNew newInstance(String type,String ismy) {
        LostAndFoundListFragmentNew fragment = new LostAndFoundListFragmentNew();
        fragment.type = type;
        fragment.ismy = ismy;
        return fragment;
    }

    @Override
    protected void beforeBindView() {
        super.beforeBindView();

        // Registers with the default EventBus so onEventMainThread receives Token events on the
        // main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        // This fragment receives both long presses and avatar taps from the adapter.
        LostAndFoundAdapter adapter = new LostAndFoundAdapter(getActivity());
        adapter.setItemLongClickListener(this);
        adapter.setHeadClickListener(this);
        return adapter;
    }

    @Override
    public Request getRequestObj() {
        // A new request is built per load, so filter values are read fresh each time.
        LostAndFoundListRequest request = new LostAndFoundListRequest();
        request.setType(type);
        request.setIsmy(ismy);

        return request;
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return LostAndFoundListResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        // The unchecked cast holds because getResponseClz tells the base which class to parse
        // replies into.
        return ((LostAndFoundListResponse) response).getLafList();
    }

    /**
     * Any Token post reloads the list, whatever the token holds.
     */
    public void onEventMainThread(Token token) {
        refresh();
    }

    @Override
    public void onHeadClick(LafVO lafVO) {
        startActivity(HomePageActivity.createIntent(getActivity(), lafVO.getUserid()));
    }

    @Override
    public void onItemLongClick(LafVO lafVO) {
        // Deletes on long press. The reply is parsed as the plain Response base type, since none
        // of its fields are read.
        request(new LostAndFoundDelRequest(lafVO.getId()), Response.class);
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // Calls the base first so its own handling runs, then reloads only after a delete.
        // Responses to the list request itself therefore do not start another load.
        if (request instanceof LostAndFoundDelRequest) refresh();
    }

}
