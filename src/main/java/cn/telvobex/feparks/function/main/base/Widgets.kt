package cn.telvobex.feparks.function.main.base

import cn.telvobex.feparks.model.vo.ShoppingVO

/*
 * The floor page's component types, each with the params and items that its card shows.
 * FloorModel picks the class from the component's type string.
 */

/** "mallCard": goods of a mall type in one of three card styles. */
class WidgetMallCard(var itemsMallCard: List<ShoppingVO>? = null) : WidgetEmpty<WidgetMallCardParams>()

class WidgetMallCardParams(
        var type: StringScope? = null,
        var parkList: StringScope? = null,
        var cardStyleType: CardStyleType? = null
) : WidgetEmptyParams()

/** "enterpriseOrder": the take-away points of the user's enterprise, shown when isShow is "1". */
class WidgetEnterpriseOrder(
        var totalIntegral: String? = null,
        var curMonthConsume: String? = null,
        var loginUrl: String? = null,
        var detailUrl: String? = null,
        var isShow: String? = null
) : WidgetEmpty<WidgetEmptyParams>()

/** "yqpay": the park pay card; kt tells whether the user has opened a card. */
class WidgetYqpay : WidgetEmpty<WidgetYqpayParams>()

class WidgetYqpayParams(
        var isKt: Boolean = false,
        var balance: String? = null,
        var cardNo: String? = null,
        var title: String? = null,
        var subTitle: String? = null,
        var fontColor: String? = null,
        var subFontColor: String? = null,
        var subFontOpacity: Float = 1f,
        var btnFontColor: String? = null,
        var btnBgColor: String? = null,
        var ktBgImage: String? = null,
        var wktBgImage: String? = null
) : WidgetEmptyParams()

/** "homeHeader": the home banner; isOpenPay comes from the yft switch. */
class WidgetHomeHeader(
        var items: List<WidgetSlideItem>? = null,
        var isOpenPay: String? = null
) : WidgetEmpty<WidgetSlideParams>()

/** "slide": a banner of pictures that turns every delay seconds. */
class WidgetSlide(var items: List<WidgetSlideItem>? = null) : WidgetEmpty<WidgetSlideParams>()

class WidgetSlideParams(var delay: Int = 0, var inner: Boolean = false) : WidgetEmptyParams()

class WidgetSlideItem(
        var title: String? = null,
        var image: String? = null,
        var event: WidgetEvent? = null,
        var businessType: String? = null,
        var tags: String? = null
)

/** "serviceHeader": a banner above a grid of features. */
class WidgetServiceHeader(
        var items: List<WidgetSlideItem>? = null,
        var featureSet: List<WidgetServiceHeaderItem>? = null
) : WidgetEmpty<WidgetServiceHeaderParams>()

class WidgetServiceHeaderParams(var delay: Int = 0) : WidgetEmptyParams()

class WidgetServiceHeaderItem(var title: String? = null, var image: String? = null, var event: WidgetEvent? = null)

/** "serviceApply": a titled grid of service features. */
class WidgetServiceApply(var featureSet: List<WidgetServiceHeaderItem>? = null) : WidgetEmpty<WidgetServiceApplyParams>()

class WidgetServiceApplyParams(var title: String? = null, var itemHeight: String? = null) : WidgetEmptyParams()

/** "xSlidingCard": pictures that scroll sideways. */
class WidgetXSlide(var items: List<WidgetXSlideItem>? = null) : WidgetEmpty<WidgetEmptyParams>()

class WidgetXSlideItem(var cutItemWidth: String? = null, var image: String? = null, var event: WidgetEvent? = null)

/** "onetwos" and "moremore": pictures cut into rows and columns (cutList). */
class WidgetForm(
        var items: List<WidgetFormItem>? = null,
        var cutList: List<CutList>? = null
) : WidgetEmpty<WidgetFormParams>()

class WidgetFormParams(var isPortrait: Boolean = false, var cutNum: Int = 0) : WidgetEmptyParams()

class WidgetFormItem(
        var title: String? = null,
        var image: String? = null,
        var backgroundImage: String? = null,
        var cutItemWidth: String? = null,
        var cutItemHeight: String? = null,
        var event: WidgetEvent? = null,
        var businessType: String? = null,
        var tags: String? = null
)

/** One row or column of a form: how many pictures it holds and its share of the card in percent. */
class CutList(var cutNum: Int = 0, var cutListWidth: String? = null, var cutListHeight: String? = null)

/** A form picture with the cut of its row or column, as the form layout places it. */
class TransList(
        var title: String? = null,
        var image: String? = null,
        var backgroundImage: String? = null,
        var height: String? = null,
        var isPortrait: Boolean = false,
        var cutItemNum: Int = 0,
        var cutItemWidth: String? = null,
        var cutItemHeight: String? = null,
        var cutListNum: Int = 0,
        var cutListWidth: String? = null,
        var cutListHeight: String? = null,
        var event: WidgetEvent? = null,
        var businessType: String? = null,
        var tags: String? = null
)

/** "cell": a grid of icons with titles. */
class WidgetCell(var items: List<WidgetCellItem>? = null) : WidgetEmpty<WidgetCellParams>()

class WidgetCellParams(
        var column: Int = 0,
        var fontSize: String? = null,
        var fontColor: String? = null,
        var size: Size? = null
) : WidgetEmptyParams() {
    class Size(var value: String? = null)
}

class WidgetCellItem(
        var title: String? = null,
        var image: String? = null,
        var markerImage: String? = null,
        var backgroundImage: String? = null,
        var showIcon: Boolean = false,
        var event: WidgetEvent? = null
)

/** "htmlPanel": a web page inside the floor. */
class WidgetHtmlPanel : WidgetEmpty<WidgetHtmlPanelParams>()

class WidgetHtmlPanelParams(var url: String? = null) : WidgetEmptyParams()

/** "appMarket": app tiles in pages of scrollRowCount rows and column columns. */
class WidgetAppMarket(var items: MutableList<WidgetAppMarketItem>? = null) : WidgetEmpty<WidgetAppMarketParams>()

class WidgetAppMarketParams(
        var column: Int = 0,
        var scrollRowCount: Int = 0,
        var scrollType: ScrollType? = null
) : WidgetEmptyParams()

class WidgetAppMarketItem(
        var title: String? = null,
        var image: String? = null,
        var url: String? = null,
        var paseId: String? = null,
        var elmEnable: String? = null,
        var isNotH5: String? = null,
        var hasNewsMsg: String? = null,
        var subscriptContent: String? = null
)

/** "text": a title line with an optional subtitle and "more" link. */
class WidgetText : WidgetEmpty<WidgetTextParams>()

class WidgetTextParams(
        var title: String? = null,
        var fontColor: String? = null,
        var fontSize: Double = 0.0,
        var textAlign: StringScope? = null,
        var showSub: Boolean = false,
        var subTitle: String? = null,
        var subFontColor: String? = null,
        var subFontSize: Double = 0.0,
        var showMore: Boolean = false,
        var moreTitle: String? = null,
        var moreFontColor: String? = null,
        var moreFontSize: Double = 0.0,
        var showBorderBottom: Boolean = false
) : WidgetEmptyParams()

/** "mineHeader": the user's header on the mine page with its shortcut tiles. */
class WidgetMineHeader(var items: List<WidgeMineHeaderItem>? = null) : WidgetEmpty<WidgetMineHeaderParams>()

class WidgetMineHeaderParams(
        var count: String? = null,
        var showIntegral: Boolean = false,
        var showYft: Boolean = false,
        var showCardPackage: Boolean = false
) : WidgetEmptyParams()

class WidgeMineHeaderItem(var title: String? = null, var image: String? = null, var event: WidgetEvent? = null)

/** "navigation": rows that each open a page. */
class WidgetNavigation(var items: List<WidgetNavigationItem>? = null) : WidgetEmpty<WidgetNavigationParams>()

class WidgetNavigationParams(var fontSize: Double = 0.0, var fontColor: String? = null) : WidgetEmptyParams()

class WidgetNavigationItem(
        var title: String? = null,
        var image: String? = null,
        var showIcon: Boolean = false,
        var event: WidgetEvent? = null
)

/** "navigationEnterprise": the enterprise's message rows. */
class WidgetNavigationEnterprise(var items: List<NavigationEnterpriseItem>? = null) : WidgetEmpty<WidgetNavigationParams>()

class NavigationEnterpriseItem(var event: WidgetEvent? = null)

/** "fast": a shortcut component, shown by its common params alone. */
class WidgetFast : WidgetEmpty<WidgetEmptyParams>()

class WidgetTabListParams(var type: StringScope? = null, var parkList: StringScope? = null) : WidgetEmptyParams()
