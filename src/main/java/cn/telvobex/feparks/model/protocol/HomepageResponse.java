package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.support.http.base.Response;
import java.io.Serializable;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class HomepageResponse extends Response {
    private HomepageResponse.ActivityListBean activityList;
    private List<List<List<List<List<List<String>>>>>> bannerList;
    private String bmall_url;
    private String card_no;
    private List<ModuleVO> headerList;
    private String interval_time;
    private List<ModuleVO> moduleFunctionList;
    private List<List<List<List<List<List<String>>>>>> newsList;
    private List<List<List<List<List<List<String>>>>>> noticeList;
    private String status;

    public HomepageResponse.ActivityListBean getActivityList() {
        return activityList;
    }

    public List<List<List<List<List<List<String>>>>>> getBannerList() {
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

    public List<List<List<List<List<List<String>>>>>> getNewsList() {
        return newsList;
    }

    public List<List<List<List<List<List<String>>>>>> getNoticeList() {
        return noticeList;
    }

    public String getStatus() {
        return status;
    }

    public static class ActivityListBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }

        public static class GetBean implements Serializable {
            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
