package cn.telvobex.feparks.model.protocol.find;

import java.util.List;
import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ArticleListResponse extends Response {
    private List articleList;

    public List getArticleList() {
        return articleList;
    }
}
