/*
 * A BaseRecyclerFragment list of contracts. The base class sends the request from getRequestObj,
 * reads it as a ContractListResponse, takes the rows from getResponseList and shows them with a
 * ContractAdapter. The static getContractTypeIcon picks a contract's icon from its category text.
 */
package cn.telvobex.feparks.function.service;

import android.graphics.drawable.Drawable;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.service.adapter.ContractAdapter;
import cn.telvobex.feparks.model.protocol.service.ContractListRequest;
import cn.telvobex.feparks.model.protocol.service.ContractListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DrawableUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

/** The user's contracts (code 58), a card each; a card opens the contract's details. */
public class ContractListActivity extends BaseRecyclerFragment {

    /** The icon of a contract's category (ZWC23): leases get their own. */
    public static Drawable getContractTypeIcon(String category) {
        // Any category containing 租赁 gets the lease icon, for example 房屋租赁. Null or any other text
        // gets the other icon.
        return DrawableUtils.getDrawableById(category != null && category.contains("租赁")
                ? R.drawable.contract_type_lease : R.drawable.contract_type_other);
    }

    @Override
    protected void afterBindView() {
        super.afterBindView();
        // Runs after the base's own afterBindView, so the base's views exist when the background
        // is set.
        setBackgroundColor(R.color.activity_background);
    }

    @Override
    public Request getRequestObj() {
        return new ContractListRequest();
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return ContractListResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        // Hands on the response's contract list as it is, with no copy and no null check.
        return ((ContractListResponse) response).getContractList();
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        return new ContractAdapter(getActivity());
    }
}
