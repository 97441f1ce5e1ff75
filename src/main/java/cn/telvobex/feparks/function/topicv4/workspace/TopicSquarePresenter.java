/*
 * Loads topic tag or topic square lists for a paged swipe-refresh list. fetchPage and
 * createObservable both serialize a map into JSON for getHomePageData. The map holds the encoded
 * open key, a namespace chosen by listType, an optional type filter and a page number;
 * createObservable always asks for page 1. getPageList takes the matching list from the
 * HomePageBean, tells the view whether the first page is empty and flattens each entry to its
 * columns.
 */
package cn.telvobex.feparks.function.topicv4.workspace;

import cn.telvobex.feparks.model.vo.TopicMainListTabVO;
import cn.telvobex.feparks.model.vo.TopicMainTabVO;
import cn.telvobex.feparks.model.vo.pointmall.HomePageBean;
import cn.telvobex.support.callback.BaseResponse;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.view.swiperefresh.restful.RestfulPresenter;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicSquarePresenter extends RestfulPresenter implements TopicListContract.ListRequester {

    private TopicListContract.ListView2 view;
    /**
     * Sent as the type filter only when listType is 2.
     */
    private int topicType = 0;
    /**
     * 1 selects the tag list, 2 the square list with a type filter, and any other value the
     * unfiltered square list.
     */
    private int listType = 0;

    public TopicSquarePresenter(TopicListContract.ListView2 view, int listType, int topicType) {
        super(view);
        this.view = view;
        this.listType = listType;
        this.topicType = topicType;
    }

    /**
     * Keeps the order of the input and returns an empty list for null input, so callers never get
     * null.
     */
    private List<TopicMainListTabVO> extractColumns(List<TopicMainTabVO> topVOList) {
        List<TopicMainListTabVO> topicMainListTabVO = new ArrayList<>();
        if (topVOList != null) {
            for (int ii = 0; ii < topVOList.size(); ii++) {
                topicMainListTabVO.add(topVOList.get(ii).getColumns());
            }
        }
        return topicMainListTabVO;
    }

    @Override
    public Observable<? extends BaseResponse> fetchPage(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("openKey", OpenKeyUtils.getEncodedOpenKey());
        if (listType == 1) {
            map.put("namespace", "TopicTagListRequest");
        } else {
            map.put("namespace", "TopSquareListRequest");
            if (listType == 2) {
                map.put("type", topicType);
            }
        }
        map.put("pageNumber", page);
        Gson gson = new Gson();
        String jsonParam = gson.toJson(map);
        return HttpApiManager.getDefaultApi().getHomePageData(jsonParam);
    }

    @Override
    public List getPageList(int page, BaseResponse response) {
        // Relies on the response being the HomePageBean produced by getHomePageData; any other
        // type fails this cast.
        HomePageBean homePageBean = (HomePageBean) response;
        List<TopicMainTabVO> topVOList;
        if (listType == 1) {
            topVOList = homePageBean.getTopicTagList();
        } else {
            topVOList = homePageBean.getTopSquareList();
        }
        // Only the first page decides the empty state, so a short later page does not hide results
        // already shown.
        if (page == 1) {
            view.setEmpty(topVOList == null || topVOList.size() == 0);
        }
        return extractColumns(topVOList);
    }

    @Override
    public Observable<? extends BaseResponse> createObservable() {
        Map<String, Object> map = new HashMap<>();
        map.put("openKey", OpenKeyUtils.getEncodedOpenKey());
        if (listType == 1) {
            map.put("namespace", "TopicTagListRequest");
        } else {
            map.put("namespace", "TopSquareListRequest");
            if (listType == 2) {
                map.put("type", topicType);
            }
        }
        // Builds the same request as fetchPage with page 1.
        map.put("pageNumber", 1);
        Gson gson = new Gson();
        String jsonParam = gson.toJson(map);
        return HttpApiManager.getDefaultApi().getHomePageData(jsonParam);
    }


}
