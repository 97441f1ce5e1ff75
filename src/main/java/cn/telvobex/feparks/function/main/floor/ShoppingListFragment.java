/*
 * Shows a list of shopping items whose settings all come from the five arguments that newInstance
 * packs into the bundle. beforeBindView reads them back; four of them go into each
 * ShoppingListRequest, while pageId only serves as a GlobalStore key for the list's maximum Y
 * offset. Each response also supplies the detail address that openDetail combines with an item's
 * id when the item is tapped.
 */
package cn.telvobex.feparks.function.main.floor;

import android.os.Bundle;

import cn.telvobex.feparks.databinding.RvvpFragmentBinding;
import cn.telvobex.feparks.function.main.adapter.ShoppingAdapter;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper.WidgetEventBuilder;
import cn.telvobex.feparks.model.protocol.ShoppingListRequest;
import cn.telvobex.feparks.model.protocol.ShoppingListResponse;
import cn.telvobex.feparks.model.vo.ShoppingVO;
import cn.telvobex.support.component.BaseRvvpFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.GlobalStore;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class ShoppingListFragment extends BaseRvvpFragment {
    /**
     * Bundle keys for newInstance's arguments; beforeBindView reads them back with these same
     * keys.
     */
    public static String PAGE_ARG = "PRAM_PAGE";
    public static String TYPE_ID_ARG = "PRAM_TYPEID";
    public static String TYPE_ARG = "PRAM_TYPE";
    public static String PARKS_CODE_ARG = "PRAM_PARKSCODE";
    public static String PAGE_ID_ARG = "PRAM_PAGEID";
    private String requestPage;
    private String typeId;
    private String type;
    private String parksCode;
    private String pageId;

    /**
     * Set from each response and read when an item is tapped, so detail links use the address from
     * the latest load.
     */
    private String detailsAddress;

    private static final String TAG = ShoppingListFragment.class.getSimpleName();

    public static ShoppingListFragment newInstance(String page, String typeId, String type, String parksCode, String pageId){
        ShoppingListFragment f = new ShoppingListFragment();
        Bundle b = new Bundle();
        b.putString(PAGE_ARG, page);
        b.putString(TYPE_ID_ARG, typeId);
        b.putString(TYPE_ARG, type);
        b.putString(PARKS_CODE_ARG, parksCode);
        b.putString(PAGE_ID_ARG, pageId);
        f.setArguments(b);
        return f;
    }
    @Override
    public List getResponseList(Response response) {
        ShoppingListResponse res = (ShoppingListResponse)response;
        detailsAddress = res.getDetailsAddress();
        return res.getData();
    }
    @Override
    protected void beforeBindView() {
        super.beforeBindView();

        // The arguments are present when the fragment is created through newInstance.
        requestPage = getArguments().getString(PAGE_ARG);
        typeId = getArguments().getString(TYPE_ID_ARG);
        type = getArguments().getString(TYPE_ARG);
        parksCode = getArguments().getString(PARKS_CODE_ARG);
        pageId = getArguments().getString(PAGE_ID_ARG);
    }

    @Override
    public Request getRequestObj() {
        // Each call builds a fresh request from the stored arguments; pageId is not sent.
        ShoppingListRequest request = new ShoppingListRequest();
        request.setPage(requestPage);
        request.setTypeId(typeId);
        request.setType(type);
        request.setParksCode(parksCode);
        return request;
    }

    @Override
    protected void afterBindView() {
        // GlobalStore must hold an Integer under pageId before this runs, because the cast unboxes
        // it; for example a 24px status bar plus a stored 300 caps the list at y = 324.
        int offset = DisplayUtil.getStatusBarHeight() + (Integer) GlobalStore.getInstance().get(pageId);
        ((RvvpFragmentBinding)binding).recyclerView.getListView().setMaxY(offset);
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return ShoppingListResponse.class;
    }

    private ShoppingAdapter adapter;

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        adapter = new ShoppingAdapter(getActivity());
        // A tap on an item is routed to openDetail with that item.
        adapter.setClickListener(this::openDetail);
        return adapter;
    }

    private void openDetail(ShoppingVO shoppingVO){
        // For address X, open key K and item id 7 the URL is X?open_key=K&id=7; the open key is
        // fetched at tap time.
        final String detailUrl = detailsAddress + "?open_key=" + OpenKeyUtils.getEncodedOpenKey() + "&id=" + shoppingVO.getId();
        // The detail page opens as widget item code 50 with request code 50.
        new WidgetEventBuilder(getActivity())
                .setItemCodeFromInt(50)
                .setRequestCode2(50)
                .setUrl(detailUrl)
                .launch();
    }
}
