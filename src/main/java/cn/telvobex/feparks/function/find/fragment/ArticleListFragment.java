/*
 * Pages through articles of the type given to newInstance. A tapped banner opens through a widget
 * event with item code 0, the banner's URL and title, and both share and native image opening
 * turned on.
 */
package cn.telvobex.feparks.function.find.fragment;

import android.os.Bundle;

import cn.telvobex.feparks.function.find.adapter.ArticleListAdapter;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.model.protocol.find.ArticleListRequest;
import cn.telvobex.feparks.model.protocol.find.ArticleListResponse;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class ArticleListFragment extends BaseRecyclerFragment implements ArticleListAdapter.OnBannerClickListener {

    private ArticleListAdapter articleAdapter;

    /**
     * getRequestObj reads the "PARAM" argument, so the fragment must be built here for its
     * arguments to be set.
     */
    public static ArticleListFragment newInstance(String articleType) {
        ArticleListFragment articleListFragment = new ArticleListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM", articleType);
        articleListFragment.setArguments(bundle);
        return articleListFragment;
    }

    @Override
    public void onBannerClick(BannerVO bannerVO) {
        new WidgetEventMapper.WidgetEventBuilder(getActivity())
                .setItemCodeFromInt(0)
                .setUrl(bannerVO.getUrl())
                .setTitle(bannerVO.getTitle())
                .setShare2(true)
                .setOpenImageByNative2(true)
                .launch();
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        articleAdapter = new ArticleListAdapter(getActivity());
        // This fragment receives the banner clicks through onBannerClick.
        articleAdapter.setBannerClickListener(this);
        return articleAdapter;
    }

    @Override
    public Request getRequestObj() {
        ArticleListRequest articleListRequest = new ArticleListRequest();
        // The article type stored by newInstance is sent with every page request.
        articleListRequest.setType(getArguments().getString("PARAM"));
        return articleListRequest;
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return ArticleListResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        // The page's article list is handed to the base class unchanged.
        return ((ArticleListResponse) response).getArticleList();
    }

}
