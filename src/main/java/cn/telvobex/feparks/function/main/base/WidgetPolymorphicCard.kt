package cn.telvobex.feparks.function.main.base

import cn.telvobex.feparks.model.vo.ShoppingVO
import cn.telvobex.feparks.model.vo.square.TopicVO

/**
 * A card whose params.type names what it shows (app markets, services, topics, hot goods).
 * FloorModel fills the matching items list from that card's own request or from the cache.
 */
class WidgetPolymorphicCard(
        var itemsMarket: List<WidgetPolymorphicCardMarketItem>? = null,
        var itemsServiceMarket: List<WidgetPolymorphicCardMarketItem>? = null,
        var itemsEnterpriseServiceItem: List<WidgetPolymorphicCardMarketItem>? = null,
        var itemsService: List<WidgetPolymorphicCardServiceItem>? = null,
        var itemsTopic: List<WidgetPolymorphicCardTopicItem>? = null,
        var itemsTopicVO: List<TopicVO>? = null,
        var itemsHotCommodity: List<ShoppingVO>? = null
) : WidgetEmpty<WidgetPolymorphicCardParams>()

class WidgetPolymorphicCardParams(var type: StringScope? = null) : WidgetEmptyParams()

/** An app tile of a market: where it leads (url, or page id when isNotH5 says so) and its badge. */
class WidgetPolymorphicCardMarketItem(
        var name: String? = null,
        var icon: String? = null,
        var url: String? = null,
        var paseId: String? = null,
        var elmEnable: String? = null,
        var isNotH5: String? = null,
        var isEnterprise: Int? = null,
        var hasNewsMsg: String? = null,
        var subscriptContent: String? = null,
        var cFColor: String? = null,
        var cBColor: String? = null
)

/** A service of the service center: its name, its page and the item code that opens it. */
class WidgetPolymorphicCardServiceItem(
        var name: String? = null,
        var page: String? = null,
        var itemCode: String? = null,
        var isEnterprise: Int? = null
)

class WidgetPolymorphicCardTopicItem(
        var id: String? = null,
        var name: String? = null,
        var imgUrl: String? = null
)
