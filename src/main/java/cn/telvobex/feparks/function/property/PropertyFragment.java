/*
 * Plugs property repair orders into BaseRecyclerFragment. It supplies a PropertyRepairListRequest,
 * the PropertyRepairListResponse type to parse into, and RepairListAdapter for the rows.
 */
package cn.telvobex.feparks.function.property;

import cn.telvobex.feparks.function.property.repairs.RepairListAdapter;
import cn.telvobex.feparks.model.protocol.PropertyRepairListRequest;
import cn.telvobex.feparks.model.protocol.PropertyRepairListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

/** Property repairs (code 10): the user's repair orders in RepairListAdapter's rows; a row opens its detail. */
public class PropertyFragment extends BaseRecyclerFragment {

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        return new RepairListAdapter(getActivity());
    }

    @Override
    public Request getRequestObj() {
        return new PropertyRepairListRequest();
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return PropertyRepairListResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        // The rows are the response's repair list. The cast relies on the response being of the
        // class that getResponseClz returns.
        return ((PropertyRepairListResponse) response).getRepairList();
    }

}
