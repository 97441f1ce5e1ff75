/*
 * Holds what the home page shows: lists of activities, banners, header modules, module functions,
 * news and notices, plus a few single String values. It exposes only getters, each returning the
 * stored field itself, so a list never assigned comes back null and a caller changing a returned
 * list changes this object's list.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.function.find.base.ActivityVO;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.feparks.model.vo.NoticeVO;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.banner.BannerVO;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class HomepageResponse extends Response {
    private List<ActivityVO> activityList;
    private List<BannerVO> bannerList;
    private String bmall_url;
    private String card_no;
    /**
     * Header entries and module functions share the ModuleVO type, so the two lists can only be
     * told apart by which getter returns them.
     */
    private List<ModuleVO> headerList;
    private String interval_time;
    private List<ModuleVO> moduleFunctionList;
    private List<NewsVO> newsList;
    private List<NoticeVO> noticeList;
    private String status;

    public List<ActivityVO> getActivityList() {
        return activityList;
    }

    public List<BannerVO> getBannerList() {
        return bannerList;
    }

    public String getBmall_url() {
        return bmall_url;
    }

    public String getCard_no() {
        return card_no;
    }

    public List<ModuleVO> getHeaderList() {
        return headerList;
    }

    public String getInterval_time() {
        return interval_time;
    }

    public List<ModuleVO> getModuleFunctionList() {
        return moduleFunctionList;
    }

    public List<NewsVO> getNewsList() {
        return newsList;
    }

    public List<NoticeVO> getNoticeList() {
        return noticeList;
    }

    public String getStatus() {
        return status;
    }
}
