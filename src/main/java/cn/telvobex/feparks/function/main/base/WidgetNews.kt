package cn.telvobex.feparks.function.main.base

import cn.telvobex.feparks.model.vo.NewsVO

/** The news card: the latest news, each with its title, summary and picture. */
class WidgetNews(var items: List<WidgetNewsItem>? = null) : WidgetEmpty<WidgetNewsParams>()

class WidgetNewsParams(
        var fontColor: String? = null,
        var subFontColor: String? = null,
        var subFontOpacity: Float = 1f
) : WidgetEmptyParams()

class WidgetNewsItem(
        var title: String? = null,
        var content: String? = null,
        var image: String? = null,
        var event: WidgetEvent? = null
)

/** The server's news as the card's items; a click opens the news page. */
fun transferNews(news: List<NewsVO>?): ArrayList<WidgetNewsItem> {
    val items = ArrayList<WidgetNewsItem>()
    news?.forEach {
        items.add(WidgetNewsItem(it.title, it.content, it.img, WidgetEvent().apply { url = it.contenturl }))
    }
    return items
}
