package cn.telvobex.feparks.function.main.base

import cn.telvobex.feparks.function.main.utils.StyleUtils

/**
 * One component of a floor page as the page JSON gives it: its type, its params and its styles.
 * FloorModel re-parses each component into the subclass that its type names.
 */
open class WidgetEmpty<T : WidgetEmptyParams>(
        var type: String? = null,
        var params: T? = null,
        var styles: WidgetStyles? = null
)

/** A component's box: padding, height ("auto" or design units) and background. */
class WidgetStyles(
        var paddingLeft: String? = null,
        var paddingRight: String? = null,
        var height: String? = null,
        var isHeightAotu: Boolean = false,
        var backgroundImage: String? = null,
        var backgroundColor: String? = null
) {
    /** The height scaled to the screen in pixels; 0 for "auto" or no height. */
    val heightL: Int
        get() = StyleUtils.parseScaledSize(height)
}

/** Which corners are round: value is one of the option values (0 none, 1 top, 2 bottom, 3 all). */
class CornerRadiusType(var value: Int? = null, var option: List<Option>? = null)

class Option(var label: String? = null, var value: Int? = null)

/** A text setting with its chosen value, such as a card's type or park list. */
class StringScope(var value: String? = null)

class CardStyleType(var value: String? = null)

class ScrollType(var value: Int? = null)

/** The answer of pageAppJson: the page's name, its components and its floating widgets. */
class FloorDataVo(var data: Page? = null) {
    class Page(
            var pageName: String? = null,
            var components: MutableList<WidgetEmpty<out WidgetEmptyParams>?>? = null,
            var suspension: MutableList<WidgetEmpty<out WidgetEmptyParams>?>? = null
    )
}
