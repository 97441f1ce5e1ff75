/*
 * Lists the experts of one category and opens an expert's detail screen when a row is tapped.
 * newInstance puts the category in the fragment arguments, onPrepare reads it back, and every list
 * request sends it. Each reply is unwrapped to its expert list for the adapter.
 */
package cn.telvobex.feparks.function.expertonline;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.expertonline.adapter.ExpertListAdapter;
import cn.telvobex.feparks.model.protocol.ExpertListRequest;
import cn.telvobex.feparks.model.protocol.ExpertListResponse;
import cn.telvobex.feparks.model.vo.ExpertVO;
import cn.telvobex.support.component.BaseListFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import java.util.List;

public class ExpertListFragment extends BaseListFragment implements AdapterView.OnItemClickListener {

    /**
     * This is where the type argument gets set. A fragment built with the plain constructor has
     * null arguments, so onPrepare would throw when reading them.
     */
    public static ExpertListFragment newInstance(String type) {
        ExpertListFragment fragment = new ExpertListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private BaseListAdapter expertAdapter;

    /**
     * Key shared by newInstance and onPrepare for the category string.
     */
    public static String TYPE_KEY = "PRAM_TYPE";

    private String type;

    @Override
    public List parseList(Response response) {
        return ((ExpertListResponse) response).getExpertList();
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();
        // Read before createRequest runs so that the request carries the category.
        type = getArguments().getString(TYPE_KEY);
    }

    @Override
    public Request createRequest() {
        return new ExpertListRequest(type);
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return ExpertListResponse.class;
    }

    @Override
    public BaseListAdapter createAdapter() {
        expertAdapter = new ExpertListAdapter(getActivity());
        return expertAdapter;
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        getListView().setOnItemClickListener(this);
        // Dividers are drawn from a color resource at 1 dp high, and no divider is drawn after the
        // footer.
        getListView().setDivider(getActivity().getResources().getDrawable(R.color.divider_color));
        getListView().setDividerHeight(DisplayUtil.dp2px(1));
        getListView().setFooterDividersEnabled(false);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The cast holds because createAdapter always stores an ExpertListAdapter in this field.
        // The chosen expert's id is passed to the detail screen.
        ExpertVO vo = ((ExpertListAdapter) expertAdapter).getItem(position);
        startActivity(ExpereDetailActivity.createIntent(getActivity(), vo.getId()));

    }
}
