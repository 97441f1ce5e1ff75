/*
 * Pages through the buy records of one goods item in a list that has a header. The item id comes
 * from the "event" parcelable in the host activity's intent. BaseRecyclerFragment builds the
 * request from this class, parses the reply and loads the record list. Each reply also updates the
 * adapter's header. Any IntHolder event posted through EventBus reloads the list.
 */
package cn.telvobex.feparks.function.rushbuy;

import android.os.Bundle;

import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.function.rushbuy.adapter.RecordAdapter;
import cn.telvobex.feparks.model.event.IntHolder;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsRecordListRequest;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsRecordListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class OneYuanGoodsRecordListFragmentNew extends BaseRecyclerFragment {

    private String bizId;
    private RecordAdapter adapter;

    @Override
    protected void beforeBindView() {
        super.beforeBindView();
        // Reading the id before binding means it is already known when the first request is built.
        // It stays null if the activity, intent or event is missing.
        if (getActivity() != null && getActivity().getIntent() != null) {
            WidgetEvent event = getActivity().getIntent().getParcelableExtra("event");
            if (event != null) {
                bizId = event.getBizId();
            }
        }
        // The header must be requested before the view is bound so that the base class sets up the
        // list with a header row.
        setHasHeader(true);
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        adapter = new RecordAdapter(getActivity());
        return adapter;
    }

    @Override
    public Request getRequestObj() {
        OneYuanGoodsRecordListRequest request = new OneYuanGoodsRecordListRequest();
        request.setId(bizId);
        return request;
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return OneYuanGoodsRecordListResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        OneYuanGoodsRecordListResponse res = (OneYuanGoodsRecordListResponse) response;
        // Each loaded page replaces the header data with the newest response before the records
        // are returned.
        adapter.setHeaderData(res);
        return res.getRecordList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    /**
     * The value inside the holder is not read; receiving the event is enough to start a full
     * refresh on the main thread.
     */
    public void onEventMainThread(IntHolder holder) {
        refresh();
    }
}
