package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.banner.BannerVO;

import java.io.Serializable;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ScanInfoResponse extends Response {
    private ScanInfoResponse.DataBean data;

    public ScanInfoResponse.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<BannerVO> odList;

        public List<BannerVO> getOdList() {
            return odList;
        }
    }
}
