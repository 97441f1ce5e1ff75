/*
 * Lists the user's repair orders through four overrides of BaseRecyclerViewActivity: the
 * RepairListAdapter that draws rows, a fresh PropertyRepairListRequest, the reply class
 * PropertyRepairListResponse, and how the rows are taken out of that reply. getResponseClass and
 * parseList must agree, because parseList casts the reply to the class getResponseClass names.
 */
package cn.telvobex.feparks.function.property;

import android.content.Context;
import android.content.Intent;

import cn.telvobex.feparks.function.property.repairs.RepairListAdapter;
import cn.telvobex.feparks.model.protocol.PropertyRepairListRequest;
import cn.telvobex.feparks.model.protocol.PropertyRepairListResponse;
import cn.telvobex.support.component.BaseRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

/** Property repairs: the user's repair orders, listed from PropertyRepairListRequest. */
public class RepairMainActivity extends BaseRecyclerViewActivity {

    /**
     * Builds an explicit Intent for this screen with no extras, so the list needs no arguments
     * from its caller.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, RepairMainActivity.class);
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        return new RepairListAdapter(this);
    }

    @Override
    public Request createListRequest() {
        return new PropertyRepairListRequest();
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return PropertyRepairListResponse.class;
    }

    @Override
    public List parseList(Response response) {
        // The cast holds only while getResponseClass returns PropertyRepairListResponse.class, so
        // change the two together.
        return ((PropertyRepairListResponse) response).getRepairList();
    }
}
