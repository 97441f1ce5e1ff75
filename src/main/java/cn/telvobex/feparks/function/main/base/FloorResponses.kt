package cn.telvobex.feparks.function.main.base

import cn.telvobex.feparks.model.vo.NewsVO
import cn.telvobex.feparks.model.vo.ShoppingVO
import cn.telvobex.support.http.base.Response
import cn.telvobex.support.utils.OpenKeyUtils

/*
 * Answers of the floor page's requests (namespace requests posted to /mobile and the mobilev4
 * message and homepage paths), with the fields that the floor model and its cards read.
 */

/** ApplyMarketRequest: the apps of the home ("1"), service ("2") or life ("3") market. */
class ApplyMarketResponse(var applyList: List<WidgetPolymorphicCardMarketItem>? = null) : Response()

/** BuildDesignRequest: service center entries (result) or service apps (applyList). */
class BuildDesignResponse(
        var result: List<WidgetPolymorphicCardServiceItem>? = null,
        var applyList: List<WidgetPolymorphicCardMarketItem>? = null
) : Response()

/** HotCommodityRequest: goods of a mall type, with the detail page that each opens. */
class HotCommodityResponse(
        var data: MutableList<ShoppingVO>? = null,
        var detailsAddress: String? = null
) : Response()

/** ShoppingTypeRequest: the shopping types that a "life" tab list shows as tabs. */
class ShoppingTypeResponse(var data: MutableList<DataVo>? = null) : Response()

class DataVo(var typeId: String? = null, var typeName: String? = null, var type: String? = null)

/** SimpleBuildDataRequest: the hot topics of a card, in extra.list. */
class SimpleBuildDataResponse(var extra: Extra? = null) : Response() {
    class Extra(var list: List<WidgetPolymorphicCardTopicItem>? = null)
}

/** TakeAwayIntegralRequest: the take-away points of the enterprise order card. */
class TakeAwayIntegralResponse(
        var totalIntegral: String? = null,
        var curMonthConsume: String? = null,
        var loginUrl: String? = null,
        var detailUrl: String? = null,
        var isShow: String? = null
) : Response()

/** TopicTagListRequest: the topic columns that a "find" tab list shows as tabs. */
class TopicTagListResponse(var topicTagList: MutableList<TopicTagListVo>? = null) : Response()

class TopicTagListVo(var columns: ColumsVo? = null)

class ColumsVo(var id: String? = null, var name: String? = null)

/** Body of getUnreadMsgCount: the user's open key. */
class UnreadMsgCountRequest(var openKey: String? = OpenKeyUtils.getEncodedOpenKey())

class UnreadMsgCountResponse : Response()

/** getMobileNews: the latest news that a news card shows. */
class FloorNewMessageResponse(var data: List<NewsVO>? = null) : Response()

/** The notice list as the floor page and its notice card receive it. */
class NoticeListResponse : cn.telvobex.feparks.model.protocol.NoticeListResponse()

/** One of the two newest messages of getTop2MessageList. */
class TopMessageItem
