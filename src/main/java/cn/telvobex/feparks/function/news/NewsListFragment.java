/*
 * Shows one tab's items in a pull-to-refresh list and opens a detail screen when an item is
 * tapped. The type string from the arguments picks one of parallel branches in createRequest,
 * getResponseClass, parseList and createAdapter, so those four must stay in step. Type "0" uses
 * NewsListRequest, NewsListResponse and NewsListAdapter; "7" uses the policy request and response
 * with NoticeAdapter; any other value uses the notice classes with NoticeAdapter. The other
 * overrides read the fields that onPrepare fills from the arguments. A Blank event posted on the
 * EventBus makes the list reload.
 */
package cn.telvobex.feparks.function.news;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.news.adapter.NewsListAdapter;
import cn.telvobex.feparks.function.news.adapter.NoticeAdapter;
import cn.telvobex.feparks.model.event.Blank;
import cn.telvobex.feparks.model.protocol.NewsListRequest;
import cn.telvobex.feparks.model.protocol.NewsListResponse;
import cn.telvobex.feparks.model.protocol.NoticeListRequest;
import cn.telvobex.feparks.model.protocol.NoticeListResponse;
import cn.telvobex.feparks.model.protocol.PolicyListRequest;
import cn.telvobex.feparks.model.protocol.PolicyListResponse;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.feparks.model.vo.TypeVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseListFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class NewsListFragment extends BaseListFragment implements AdapterView.OnItemClickListener {

    public static String TYPE_KEY = "PRAM_TYPE";
    public static String TYPE_VO_KEY = "PRAM_TYPE_VO";
    /**
     * Chooses the branch in every override. It is null until onPrepare runs, and null takes the
     * same last branch as any unknown value because each test is written as "0".equals(type) or
     * "7".equals(type).
     */
    private String type;
    /**
     * May be null, so createRequest checks it before every read instead of calling getType()
     * directly.
     */
    private TypeVO typeVo;
    /**
     * Set by createAdapter. onItemClick casts it back to the concrete adapter for the current
     * type, and markRead redraws it.
     */
    private BaseListAdapter listAdapter;

    /**
     * Use this factory rather than the bare constructor: onPrepare reads both values back through
     * getArguments(), which has nothing to return unless setArguments was called here.
     */
    public static NewsListFragment newInstance(String type, TypeVO typeVo) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_KEY, type);
        bundle.putParcelable(TYPE_VO_KEY, typeVo);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Flips the read flag in memory so the row redraws as read without a reload. Null items and
     * items already marked "1" are skipped, so a second tap on a read item causes no extra redraw.
     */
    private void markRead(NewsVO newsVO){
        if (newsVO!=null&&!"1".equals(newsVO.getIsRead())){
            newsVO.setIsRead("1");
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The cast must match the class getResponseClass returns for the same type, or it throws
     * ClassCastException. For example, type "7" expects a PolicyListResponse and returns its
     * getNewsList().
     */
    @Override
    public List parseList(Response response) {
        if ("0".equals(type)) {
            return ((NewsListResponse) response).getNewsList();
        } else if ("7".equals(type)) {
            return ((PolicyListResponse)response).getNewsList();
        } else {
            return ((NoticeListResponse) response).getNoticeList();
        }
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();

        // Arguments are read here instead of in a field initialiser because the bundle is only
        // available once the fragment is attached. A fragment built without newInstance would fail
        // on this line.
        typeVo = (TypeVO) getArguments().getParcelable(TYPE_VO_KEY);
        type = getArguments().getString(TYPE_KEY);
        // Registration is what routes Blank events to onEventMainThread below.
        EventBus.getDefault().register(this);
    }

    @Override
    public Request createRequest() {
        // Each branch sends the tab's type, or an empty type if typeVo is null, plus the current
        // user's park code. Only the request class differs.
        if ("0".equals(type)) {
            NewsListRequest request = new NewsListRequest();
            request.setType(typeVo != null ? typeVo.getType() : "");
            request.setParkscode(UserManager.getInstance().getParkCode2());
            return request;
        }else if ("7".equals(type)){
            PolicyListRequest policyRequest=new PolicyListRequest();
            policyRequest.setType(typeVo != null ? typeVo.getType() : "");
            policyRequest.setParkscode(UserManager.getInstance().getParkCode2());
            return policyRequest;
        } else {
            NoticeListRequest noticeRequest = new NoticeListRequest();
            noticeRequest.setType(typeVo != null ? typeVo.getType() : "");
            noticeRequest.setParkscode(UserManager.getInstance().getParkCode2());
            return noticeRequest;
        }
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        if ("0".equals(type)) {
            return NewsListResponse.class;
        }else if ("7".equals(type)) {
            return PolicyListResponse.class;
        } else {
            return NoticeListResponse.class;
        }
    }

    @Override
    public BaseListAdapter createAdapter() {
        // Only type "0" gets a NewsListAdapter. Type "7" and every other value get a
        // NoticeAdapter, which is what the casts in onItemClick rely on.
        listAdapter = "0".equals(type) ? new NewsListAdapter(getActivity()) : new NoticeAdapter(getActivity());
        return listAdapter;
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // Taps on rows are delivered to onItemClick in this class.
        getListView().setOnItemClickListener(this);

        getListView().setDivider(getActivity().getResources().getDrawable(R.color.divider_color));
        getListView().setDividerHeight(1);
        getListView().setFooterDividersEnabled(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getListView().setBackgroundColor(Color.parseColor(""));
        getListView().setDividerHeight(0);
        getListView().setDivider(null);
    }

    /**
     * Runs on the main thread whenever a Blank is posted. The tab hosts post one after a
     * successful mark-all-read, so every registered list reloads and picks up the server's read
     * flags.
     */
    public void onEventMainThread(Blank event) {
        refresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any exception while fetching the item or building or launching the detail screen,
        // including an adapter cast that does not match, is logged and reported with a toast
        // instead of crashing.
        try {
            NewsVO item=null;
            WidgetEventMapper.WidgetEventBuilder builder;

            // The branches differ only in the adapter cast, the title resource and the setType3
            // value passed to the detail screen.
            if ("0".equals(type)) {
                item = ((NewsListAdapter) listAdapter).getItem(position);
                String title = getString(R.string.trend_detail);
                builder = new WidgetEventMapper.WidgetEventBuilder(getActivity())
                        .setItemCodeFromInt(Integer.valueOf(6001))
                        .setTitle(title)
                        .setNewsVo(item)
                        .setType3("2");
            }else if ("7".equals(type)){
                item = ((NoticeAdapter) listAdapter).getItem(position);
                String title = getString(R.string.policy_detail);
                builder = new WidgetEventMapper.WidgetEventBuilder(getActivity())
                        .setItemCodeFromInt(Integer.valueOf(6001))
                        .setTitle(title)
                        .setNewsVo(item)
                        .setType3("3");
            } else {
                item = ((NoticeAdapter) listAdapter).getItem(position);
                String title = getString(R.string.notice_detail);
                builder = new WidgetEventMapper.WidgetEventBuilder(getActivity())
                        .setItemCodeFromInt(Integer.valueOf(6001)) .setTitle(title)
                        .setNewsVo(item)
                        .setType3("1");
            }
            builder.launch();
            // Marked read only after launch returns normally. If launch throws, control goes to
            // the catch and the flag is left unchanged.
            markRead(item);
        } catch (Exception e) {
            Log.e("NewsListFragment", e.getMessage(), e);
            ToastUtils.showToast("");
        }
    }
}
