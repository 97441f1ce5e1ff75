package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.support.http.base.Response;
import java.io.Serializable;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class AppStoreReviewResponse extends Response {
    private AppStoreReviewResponse.DataBean data;

    public AppStoreReviewResponse.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String isAppReview;

        public String getIsAppReview() {
            return isAppReview;
        }
    }
}
