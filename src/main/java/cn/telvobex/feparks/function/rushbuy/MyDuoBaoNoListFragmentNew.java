/*
 * Lists the current user's entries for the item whose id the host activity passes in its "PARAM"
 * intent extra. BaseRecyclerFragment drives the flow: it takes the adapter and the request from
 * this class, parses the reply into the given response class, and loads the list returned by
 * getResponseList.
 */
package cn.telvobex.feparks.function.rushbuy;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.rushbuy.adapter.DuoBaoListAdapter;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanMyDuoBaoListRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanMyDuoBaoListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class MyDuoBaoNoListFragmentNew extends BaseRecyclerFragment {

    private DuoBaoListAdapter duoBaoAdapter;

    @Override
    protected void afterBindView() {
        super.afterBindView();
        // The background is set after the base class has bound its views.
        setBackgroundColor(R.color.light_yellow);
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        duoBaoAdapter = new DuoBaoListAdapter(getActivity());
        return duoBaoAdapter;
    }

    @Override
    public Request getRequestObj() {
        OneYuanMyDuoBaoListRequest request = new OneYuanMyDuoBaoListRequest();
        // The id is read again each time a request object is built. It is null when the extra is
        // missing.
        request.setPid(getActivity().getIntent().getStringExtra("PARAM"));
        return request;
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return OneYuanMyDuoBaoListResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        // The base class is handed the entry list from the parsed response without any change.
        return ((OneYuanMyDuoBaoListResponse) response).getMyDuobaoList();
    }
}
