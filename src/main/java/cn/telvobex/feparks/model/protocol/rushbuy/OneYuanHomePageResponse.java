/*
 * Holds the one-yuan home page reply: four lists of OneYuanGoodsVO, two counts kept as strings,
 * and an introduce_url string. The class has getters and no setters, so nothing shown here fills
 * its fields, and any field the reply leaves out stays null.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class OneYuanHomePageResponse extends Response {
    private List<OneYuanGoodsVO> announcedList;
    /**
     * Counts arrive as strings, not numbers, so a caller doing arithmetic must parse them and
     * handle null or non-numeric text.
     */
    private String buyingCount;
    private List<OneYuanGoodsVO> hotList;
    private String introduce_url;
    private List<OneYuanGoodsVO> newWinningList;
    private List<OneYuanGoodsVO> topAdList;
    private String winningCount;

    public List<OneYuanGoodsVO> getAnnouncedList() {
        return announcedList;
    }

    public String getBuyingCount() {
        return buyingCount;
    }

    public List<OneYuanGoodsVO> getHotList() {
        return hotList;
    }

    public String getIntroduce_url() {
        return introduce_url;
    }

    public List<OneYuanGoodsVO> getNewWinningList() {
        return newWinningList;
    }

    public List<OneYuanGoodsVO> getTopAdList() {
        return topAdList;
    }

    public String getWinningCount() {
        return winningCount;
    }
}
