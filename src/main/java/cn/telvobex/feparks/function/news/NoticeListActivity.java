/*
 * Shows a single notice list inside a fragment and lets the user mark every notice as read.
 * createRequest, getResponseClass, parseList and createAdapter form one fixed pipeline of
 * NoticeListRequest, NoticeListResponse and NoticeAdapter. A custom action view in the options
 * menu opens a confirmation dialog, and its positive button sends an IsReadAllRequest through the
 * same request channel the list uses. onResponse and onFailure handle that request themselves and
 * pass list traffic to the base class. After a mark-all-read reply the fragment reloads itself;
 * tapping a row opens its detail and marks that row read in memory.
 */
package cn.telvobex.feparks.function.news;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.news.adapter.NoticeAdapter;
import cn.telvobex.feparks.model.event.AppMarketEntry;
import cn.telvobex.feparks.model.protocol.IsReadAllRequest;
import cn.telvobex.feparks.model.protocol.IsReadAllResponse;
import cn.telvobex.feparks.model.protocol.NoticeListRequest;
import cn.telvobex.feparks.model.protocol.NoticeListResponse;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseListFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.dialog.ConfirmDialog;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class NoticeListActivity extends BaseListFragment implements AdapterView.OnItemClickListener {

    /**
     * Kept so onItemClick can cast back to NoticeAdapter and redraw after flipping a read flag.
     */
    private BaseListAdapter noticeAdapter;
    /**
     * The parameter v is not read. The dialog only collects confirmation, and the real work is the
     * request sent from the positive button.
     */
    private void showMarkReadDialog(View v) {
        new ConfirmDialog.Builder(getActivity())
                .setTitle(getString(R.string.had_read_mark))//设置对话框的标题
                .setContent(getString(R.string.sure_mark_read)) //设置text内容
                .setTitleSize(15.0F)
                .setContentSize(14.0F)
                .setContentColor(Color.parseColor(""))
                .setNegativeButton(getContext().getString(R.string.cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setPositiveButton(getContext().getString(R.string.ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sending the request ends the positive action. The reply arrives in onResponse or
                // onFailure below, where instanceof checks tell it apart from list loads.
                IsReadAllRequest isReadAllRequest=new IsReadAllRequest();
                isReadAllRequest.setType("1");
                request(isReadAllRequest, IsReadAllResponse.class);
            }
        }).create().show();
    }

    @Override
    public List parseList(Response response) {
        // This cast is valid only while getResponseClass returns NoticeListResponse.
        return ((NoticeListResponse) response).getNoticeList();
    }

    @Override
    public Request createRequest() {
        NoticeListRequest request = new NoticeListRequest();
        // The list always asks for type "0" with the current park code. There is no per-tab type
        // here, unlike NewsListFragment.
        request.setType("0");
        request.setParkscode(UserManager.getInstance().getParkCode2());
        return request;
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return NoticeListResponse.class;
    }

    @Override
    public BaseListAdapter createAdapter() {
        noticeAdapter = new NoticeAdapter(getContext());
        return noticeAdapter;
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // Taps on rows go to onItemClick below.
        getListView().setOnItemClickListener(this);
        getListView().setFooterDividersEnabled(false);
        getListView().setBackgroundColor(Color.parseColor(""));
    }

    @Override
    public void initFragment() {
        super.initFragment();
        setTitle("");
    }


    /**
     * Replaces the first item from menu_mark with a TextView action view. Taps on it go to the
     * view's own click listener, not to onOptionsItemSelected. The padding adds 34 px on the right
     * only.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_mark, menu);
        MenuItem myActionItem = menu.getItem(0);
        TextView markView = new TextView(getContext());
        markView.setText(getResources().getString(R.string.mark));
        markView.setTextColor(getResources().getColor(R.color.primary_dark));
        myActionItem.setActionView(markView);
        markView.setPadding(0,0,34,0);
        markView.setOnClickListener(v->{
            showMarkReadDialog(markView);
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The cast relies on createAdapter having created a NoticeAdapter.
        NewsVO item = ((NoticeAdapter) noticeAdapter).getItem(position);

        String title = getString(R.string.notice_detail);
        WidgetEventMapper.WidgetEventBuilder builder = new WidgetEventMapper.WidgetEventBuilder(getActivity())
                .setItemCodeFromInt(Integer.valueOf(6001))
                .setTitle(title)
                .setNewsVo(item)
                .setType3("1");
        builder.launch();
        // Only a non-null item not already marked "1" is changed and redrawn, so repeated taps
        // cost nothing.
        if (item!=null&&!"1".equals(item.getIsRead())){
            item.setIsRead("1");
            noticeAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onDestroy() {
        // The event field comes from the base class. When it carries data with a non-empty type,
        // an AppMarketEntry built from that data's type, page name and position is posted before
        // teardown.
        if (event != null && event.getDataVo() != null && StringUtils.isNotEmpty(event.getDataVo().getType())) {
            EventBus.getDefault().post(new AppMarketEntry(event.getDataVo().getType(), event.getDataVo().getPageName(), event.getDataVo().getPosition()));
        }
        super.onDestroy();
    }
    @Override
    protected void onFailure(Request request, String errorCode, String errorMsg) {
        // A failed mark-all-read shows a toast only when there is a non-empty message. All other
        // failures, such as list loads, go to the base handler.
        if (request instanceof IsReadAllRequest){
            if (StringUtils.isNotEmpty(errorMsg)){
                ToastUtils.showToast(errorMsg);
            }
        }else {
            super.onFailure(request, errorCode, errorMsg);
        }
    }
    @Override
    protected void onResponse(Request request, Response response) {
        // For a mark-all-read reply, any non-empty error message is shown. The list reloads in
        // every case, so read flags are taken from the server.
        if (response instanceof IsReadAllResponse){
            IsReadAllResponse readAllResponse = (IsReadAllResponse)response;
            if (StringUtils.isNotEmpty(readAllResponse.getErrorMessage())){
                ToastUtils.showToast(readAllResponse.getErrorMessage());
            }
            refresh();
        }else {
            super.onResponse(request, response);
        }
    }
}
