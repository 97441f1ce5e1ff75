/*
 * Activity that lists policy items. It loads a ZcfgListRequest of type "3" with the park code,
 * reads the reply as a NewsListResponse and shows it through a NewsListAdapter. Tapping a row
 * opens the detail screen through WidgetEventMapper with the policies title. Unlike the fragments,
 * this screen does not change any read flag.
 */
package cn.telvobex.feparks.function.news;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.news.adapter.NewsListAdapter;
import cn.telvobex.feparks.model.protocol.NewsListResponse;
import cn.telvobex.feparks.model.protocol.ZcfgListRequest;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.support.component.BaseListActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import java.util.List;

public class PolicesListActivity extends BaseListActivity implements AdapterView.OnItemClickListener {

    @Override
    public List parseList(Response response) {
        // Valid only while getResponseClass returns NewsListResponse, even though the request
        // class is ZcfgListRequest.
        return ((NewsListResponse) response).getNewsList();
    }

    @Override
    protected void onListReady() {
        // Listener and divider are set once the base list is ready. The divider height is 1 dp
        // converted to pixels, so it scales with screen density.
        super.onListReady();
        getListView().setOnItemClickListener(this);

        getListView().setDivider(getResources().getDrawable(R.color.divider_color));
        getListView().setDividerHeight(DisplayUtil.dpToPxInt(1));
        getListView().setFooterDividersEnabled(false);
    }

    @Override
    public Request createRequest() {
        ZcfgListRequest request = new ZcfgListRequest();
        request.setType("3");
        request.setParkscode(UserManager.getInstance().getParkCode2());
        return request;
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return NewsListResponse.class;
    }

    /**
     * Kept so onItemClick can cast back to NewsListAdapter to fetch the tapped item.
     */
    private BaseListAdapter newsAdapter;
    @Override
    public BaseListAdapter createAdapter() {
        newsAdapter = new NewsListAdapter(this);
        return newsAdapter;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.policies));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItem is called on the concrete adapter type, which is why the field is cast rather
        // than used through BaseListAdapter.
        NewsVO item = ((NewsListAdapter) newsAdapter).getItem(position);
        String title = getString(R.string.policies);
        WidgetEventMapper.WidgetEventBuilder builder = new WidgetEventMapper.WidgetEventBuilder(this)
                .setItemCodeFromInt(Integer.valueOf(6001))
                .setTitle(title)
                .setNewsVo(item)
                .setType3("");
        builder.launch();
    }

}
