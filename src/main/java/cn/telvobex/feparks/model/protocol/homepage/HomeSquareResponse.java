/*
 * Carries the square page reply: banners, two TopicVO lists, the square types and the
 * park_open_topic string, each read through a getter only.
 */
package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.feparks.model.vo.square.SquareTypeVO;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.support.http.base.Response;
import java.util.ArrayList;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class HomeSquareResponse extends Response {
    private List<BannerVO> bannerList;
    /**
     * newTopicList and topicList hold the same element type in separate fields.
     */
    private List<TopicVO> newTopicList;
    private String park_open_topic;
    /**
     * Typed as ArrayList, unlike the other lists, so getSquareTypeList hands callers a concrete
     * ArrayList.
     */
    private ArrayList<SquareTypeVO> squareTypeList;
    private List<TopicVO> topicList;

    public List<BannerVO> getBannerList() {
        return bannerList;
    }

    public List<TopicVO> getNewTopicList() {
        return newTopicList;
    }

    public String getPark_open_topic() {
        return park_open_topic;
    }

    public ArrayList<SquareTypeVO> getSquareTypeList() {
        return squareTypeList;
    }

    public List<TopicVO> getTopicList() {
        return topicList;
    }
}
