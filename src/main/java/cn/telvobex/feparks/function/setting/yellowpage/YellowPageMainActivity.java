/*
 * Lists yellow-page entries through the base recycler fragment, which asks for the adapter, the
 * request, the response class and the list to show. Launch data in intentDataVo decides whether
 * the type header is shown and which type id filters the request. Each response both refreshes the
 * header's type grid and supplies the rows.
 */
package cn.telvobex.feparks.function.setting.yellowpage;

import cn.telvobex.feparks.function.main.base.IntentDataVo;
import cn.telvobex.feparks.model.protocol.YellowPageListRequest;
import cn.telvobex.feparks.model.protocol.YellowPageListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class YellowPageMainActivity extends BaseRecyclerFragment {

    private YellowPageAdapter adapter;
    private IntentDataVo      intentDataVo;

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        adapter = new YellowPageAdapter(getContext(), intentDataVo != null && intentDataVo.isHiddenHead());
        return adapter;
    }

    @Override
    public Request getRequestObj() {
        YellowPageListRequest request = new YellowPageListRequest();
        request.setParkscode(UserManager.getInstance().getParkCode2());
        request.setPageNumber("1");
        // The type filter is sent only when launch data carries a non-empty id, such as a list
        // opened from a type cell.
        if (intentDataVo != null && StringUtils.isNotEmpty(intentDataVo.getIds())) {
            request.setTypeid(intentDataVo.getIds());
        }
        return request;
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return YellowPageListResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        YellowPageListResponse listResponse = (YellowPageListResponse) response;
        // Every response passes its type list to the adapter before its rows are returned.
        adapter.updateTypeList(listResponse.getYellowPageTypeList());
        return listResponse.getYellowPageList();
    }

    @Override
    public void initFragment() {
        // The adapter reads intentDataVo, so it is set before the base screen asks for the adapter.
        if (event != null) intentDataVo = event.getDataVo();
        super.initFragment();
        if (intentDataVo == null) return;
        setTitle(intentDataVo.getTitle());
        // Loading more pages is turned on only for the header-less list; when there is no launch
        // data, this step is skipped.
        setNeedLoadingMore(intentDataVo.isHiddenHead());
    }
}
