package cn.telvobex.feparks.model.protocol.find;

import java.util.List;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.banner.BannerVO;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ArticleListResponse extends Response {
    private List<BannerVO> articleList;

    public List<BannerVO> getArticleList() {
        return articleList;
    }
}
