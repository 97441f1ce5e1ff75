/*
 * Tab host for trend categories. It loads categories with an AllTypeListRequest of type "0" and
 * opens each TypeVO in its own NewsListFragment tab. A mark action view in the options menu opens
 * a confirmation dialog, and confirming sends an IsReadAllRequest of type "2". onResponse and
 * onFailure catch that request's outcome and pass everything else to the base class. A
 * mark-all-read reply posts a Blank on the EventBus so every registered tab list reloads.
 */
package cn.telvobex.feparks.function.news;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.event.AppMarketEntry;
import cn.telvobex.feparks.model.event.Blank;
import cn.telvobex.feparks.model.protocol.AllTypeListRequest;
import cn.telvobex.feparks.model.protocol.AllTypeListResponse;
import cn.telvobex.feparks.model.protocol.IsReadAllRequest;
import cn.telvobex.feparks.model.protocol.IsReadAllResponse;
import cn.telvobex.feparks.model.vo.TypeVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseTabFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.dialog.ConfirmDialog;

import de.greenrobot.event.EventBus;

import java.util.List;

public class TrendTypeListFragment extends BaseTabFragment {

    /**
     * The parameter v is not read. The confirm action only sends the request, and its reply is
     * handled in onResponse or onFailure.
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
                IsReadAllRequest isReadAllRequest=new IsReadAllRequest();
                // This value differs from the "0" used for the category list below; the two
                // requests carry separate type codes.
                isReadAllRequest.setType("2");
                request(isReadAllRequest, IsReadAllResponse.class);
            }
        }).create().show();
    }
    @Override
    public Request createRequest() {
        AllTypeListRequest request = new AllTypeListRequest();
        request.setParkscode(UserManager.getInstance().getParkCode2());
        // The category list fetched here becomes the tabs. parseTabs and getResponseClass both
        // expect AllTypeListResponse.
        request.setType("0");
        return request;
    }

    @Override
    public String getTabTitle(Object data, int position) {
        return ((TypeVO) data).getName();
    }

    @Override
    public List parseTabs(Response response) {
        return ((AllTypeListResponse) response).getTypeList();
    }

    @Override
    public Fragment createTabFragment(Object data, int position) {
        // The first argument sets the child's type field, which chooses its request, response and
        // adapter branch.
        return NewsListFragment.newInstance("", (TypeVO) data);
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return AllTypeListResponse.class;
    }

    @Override
    public void initFragment() {
        super.initFragment();
        // The title is set only when getContext() is non-null, so a detached fragment skips it.
        if (getContext()!=null){
            setTitle(getContext().getString(R.string.trend));
        }
        // Subscribes this host to Blank events; the empty handler below is what makes EventBus
        // accept the registration.
        EventBus.getDefault().register(this);
    }

    /**
     * Intentionally empty: EventBus 2's register() throws for a class without any onEvent method.
     * The Blank this host posts also arrives here and is ignored.
     */
    public void onEventMainThread(Blank event) {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The first menu_mark item gets a TextView action view whose own click listener opens the
        // dialog. The padding adds 34 px on the right only.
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
    public void onDestroy() {
        // event belongs to the base class. An AppMarketEntry is posted only when it holds data
        // with a non-empty type.
        if (event != null && event.getDataVo() != null && StringUtils.isNotEmpty(event.getDataVo().getType())) {
            EventBus.getDefault().post(new AppMarketEntry(event.getDataVo().getType(), event.getDataVo().getPageName(), event.getDataVo().getPosition()));
        }
        super.onDestroy();
    }
    @Override
    protected void onFailure(Request request, String errorCode, String errorMsg) {
        // Mark-all-read failures show a toast only when there is a non-empty message. Other
        // failures fall through to the base handler.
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
        if (response instanceof IsReadAllResponse){
            IsReadAllResponse readAllResponse = (IsReadAllResponse)response;
            // Any non-empty error message is shown, and the Blank is posted regardless of it.
            if (StringUtils.isNotEmpty(readAllResponse.getErrorMessage())){
                ToastUtils.showToast(readAllResponse.getErrorMessage());
            }
            // Broadcast rather than a local refresh, because the rows are held by the child
            // NewsListFragments, and each reloads in its onEventMainThread.
            EventBus.getDefault().post(new Blank());
        }else {
            super.onResponse(request, response);
        }
    }
}
