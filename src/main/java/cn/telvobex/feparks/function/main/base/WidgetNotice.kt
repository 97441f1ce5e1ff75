package cn.telvobex.feparks.function.main.base

import cn.telvobex.feparks.model.vo.NewsVO
import android.text.TextUtils

/** The notice bar: the first two notices, with a red point while the first is unread. */
class WidgetNotice(var items: List<WidgetNoticeItem>? = null) : WidgetEmpty<WidgetNoticeParams>()

class WidgetNoticeParams(
        var image: String? = null,
        var fontColor: String? = null,
        var subFontColor: String? = null,
        var redPointColor: String? = null
) : WidgetEmptyParams()

class WidgetNoticeItem(var title: String? = null, var isRead: Boolean = false)

/** The server's notices as the bar's items; isRead "1" marks a notice read. */
fun transferNotice(notices: List<*>?): ArrayList<WidgetNoticeItem> {
    val items = ArrayList<WidgetNoticeItem>()
    notices?.forEach {
        if (it is NewsVO) items.add(WidgetNoticeItem(it.title, TextUtils.equals("1", it.isRead)))
    }
    return items
}
