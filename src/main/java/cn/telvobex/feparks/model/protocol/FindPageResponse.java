/*
 * Holds the find page's reply as four lists of activities, articles, banners and news. Articles
 * and banners share the BannerVO type, so only the field tells them apart.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.function.find.base.ActivityVO;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.banner.BannerVO;
import java.util.ArrayList;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class FindPageResponse extends Response {
    /**
     * Declared as ArrayList rather than List, so callers get the concrete type; like the other
     * lists, it stays null if never set.
     */
    private ArrayList<ActivityVO> activityList;
    private List<BannerVO> articleList;
    private List<BannerVO> bannerList;
    private List<NewsVO> newsList;

    public ArrayList<ActivityVO> getActivityList() {
        return activityList;
    }

    public List<BannerVO> getArticleList() {
        return articleList;
    }

    public List<BannerVO> getBannerList() {
        return bannerList;
    }

    public List<NewsVO> getNewsList() {
        return newsList;
    }
}
