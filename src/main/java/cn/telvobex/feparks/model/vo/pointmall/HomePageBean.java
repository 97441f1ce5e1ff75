/*
 * Holds points-mall home data carried over BaseResponse: description texts, a points total and
 * sign state as strings, a goods list, two topic lists and a week map. Only desc1 and desc2 can be
 * set; everything else is read-only here.
 */
package cn.telvobex.feparks.model.vo.pointmall;

import cn.telvobex.feparks.model.vo.TopicMainTabVO;
import cn.telvobex.support.callback.BaseResponse;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** The data object its callers pass around, with the fields they read and set. */
public class HomePageBean extends BaseResponse implements Serializable {
    private String desc1;
    private String desc2;
    private List<PointGoodsVO> igList;
    private String integral;
    private String introduce_url;
    private String is_sign;
    private String sign_desc;
    private List<TopicMainTabVO> topSquareList;
    private List<TopicMainTabVO> topicTagList;
    /**
     * Keys are strings and values are boxed Integers, so get on an absent key yields null rather
     * than zero, and unboxing that null throws a NullPointerException.
     */
    private Map<String,Integer> weekInfo;

    public String getDesc1() {
        return desc1;
    }

    public String getDesc2() {
        return desc2;
    }

    public List<PointGoodsVO> getIgList() {
        return igList;
    }

    public String getIntegral() {
        return integral;
    }

    public String getIntroduce_url() {
        return introduce_url;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public String getSign_desc() {
        return sign_desc;
    }

    public List<TopicMainTabVO> getTopSquareList() {
        return topSquareList;
    }

    public List<TopicMainTabVO> getTopicTagList() {
        return topicTagList;
    }

    public Map<String,Integer> getWeekInfo() {
        return weekInfo;
    }

    /**
     * Together with setDesc2, this is the only way to change the bean after it is built.
     */
    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }
}
