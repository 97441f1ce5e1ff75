package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class NewsListResponse extends Response {
    private List<NewsVO> newsList;

    public List<NewsVO> getNewsList() {
        return newsList;
    }
}
