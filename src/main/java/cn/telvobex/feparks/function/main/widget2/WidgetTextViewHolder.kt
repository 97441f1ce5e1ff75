/*
 * Binds one text widget row: a title, an optional subtitle, an optional "more" link with an icon,
 * and a bottom divider. bind reads the item's params and fills text, colours and screen-scaled
 * sizes through StyleUtils. It then rearranges the RelativeLayout rules of the title, subtitle and
 * more area according to the alignment value and which texts are present. Holders are reused, so
 * every layout pass first clears the rules an earlier bind may have set before adding its own, and
 * visibility is set on both branches. Instances come only from the companion factory, which
 * inflates the holder layout.
 */
package cn.telvobex.feparks.function.main.widget2

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import cn.telvobex.feparks.R
import cn.telvobex.feparks.databinding.MoreBaseBinding
import cn.telvobex.feparks.function.main.base.WidgetText
import cn.telvobex.feparks.function.main.utils.StyleUtils

class WidgetTextViewHolder private constructor(view: View) : WidgetHolder<WidgetText, MoreBaseBinding>(view) {
    /**
     * contentCenter is true when no subtitle is shown; the centered title then takes the parent
     * center instead of sitting above centerLine.
     */
    private fun applyTitleAlign(align: String?, contentCenter: Boolean) {
        val param = binding!!.title.layoutParams as RelativeLayout.LayoutParams
        // The margin is reset first so the 2 px gap from an earlier centered bind does not carry
        // over into left or right layouts.
        param.bottomMargin = 0
        when (align) {
            "right" -> {
                // addRule with anchor 0 removes a rule, and -1 (RelativeLayout.TRUE) turns a
                // boolean rule on. Each branch clears the rules the other branches set, so a
                // recycled view never mixes them.
                param.addRule(RelativeLayout.ABOVE, 0)
                param.addRule(RelativeLayout.CENTER_HORIZONTAL, 0)
                param.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
                param.addRule(RelativeLayout.CENTER_IN_PARENT, 0)
                param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1)
                param.addRule(RelativeLayout.CENTER_VERTICAL, -1)
            }
            "center" -> {
                param.addRule(RelativeLayout.CENTER_VERTICAL, 0)
                param.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
                param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
                param.addRule(RelativeLayout.CENTER_IN_PARENT, 0)
                param.addRule(RelativeLayout.CENTER_HORIZONTAL, 0)
                param.addRule(RelativeLayout.ABOVE, 0)
                if (contentCenter) {
                    param.addRule(RelativeLayout.CENTER_IN_PARENT, -1)
                } else {
                    // The title sits just above centerLine and the subtitle, in
                    // applySubTitleAlign, just below it, so the two stack around that line with 2
                    // px on each side.
                    param.addRule(RelativeLayout.ABOVE, binding!!.centerLine.id)
                    param.addRule(RelativeLayout.CENTER_HORIZONTAL, -1)
                }
                param.bottomMargin = 2
            }
            else -> {
                // Any value other than right or center lands here, including null: the title goes
                // to the parent's left edge, vertically centered.
                param.addRule(RelativeLayout.ABOVE, 0)
                param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
                param.addRule(RelativeLayout.CENTER_HORIZONTAL, 0)
                param.addRule(RelativeLayout.CENTER_IN_PARENT, 0)
                param.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1)
                param.addRule(RelativeLayout.CENTER_VERTICAL, -1)
            }
        }
        binding!!.title.layoutParams = param
    }

    /**
     * The subtitle has no right case, so "right" falls to the default and places the subtitle
     * beside the title. Here contentCenter means the title is empty.
     */
    private fun applySubTitleAlign(align: String?, contentCenter: Boolean) {
        val param = binding!!.subTitle.layoutParams as RelativeLayout.LayoutParams
        param.leftMargin = 0
        param.topMargin = 0
        when (align) {
            "center" -> {
                param.addRule(RelativeLayout.RIGHT_OF, 0)
                param.addRule(RelativeLayout.CENTER_VERTICAL, 0)
                param.addRule(RelativeLayout.CENTER_IN_PARENT, 0)
                param.addRule(RelativeLayout.CENTER_HORIZONTAL, 0)
                param.addRule(RelativeLayout.BELOW, 0)
                if (contentCenter) {
                    // With no title, the subtitle alone takes the parent center.
                    param.addRule(RelativeLayout.CENTER_IN_PARENT, -1)
                } else {
                    param.addRule(RelativeLayout.CENTER_HORIZONTAL, -1)
                    param.addRule(RelativeLayout.BELOW, binding!!.centerLine.id)
                }
                param.topMargin = 2
            }
            else -> {
                param.addRule(RelativeLayout.BELOW, 0)
                param.addRule(RelativeLayout.CENTER_HORIZONTAL, 0)
                param.addRule(RelativeLayout.CENTER_IN_PARENT, 0)
                // The default places the subtitle to the right of the title with a 16 px gap, on
                // the same vertical center.
                param.addRule(RelativeLayout.RIGHT_OF, binding!!.title.id)
                param.addRule(RelativeLayout.CENTER_VERTICAL, -1)
                param.leftMargin = 16
            }
        }
        binding!!.subTitle.layoutParams = param
    }

    override fun bind(item: WidgetText?, position: Int) {
        // A null item throws on the !!. A null params returns before any view is touched, leaving
        // whatever an earlier bind set.
        val params = item!!.params ?: return
        binding!!.title.text = params.title
        binding!!.title.setTextColor(StyleUtils.parseColorInt(params.fontColor))
        binding!!.title.textSize = StyleUtils.scaleToScreen(params.fontSize).toFloat()
        if (params.textAlign != null) {
            // The title centers fully when the subtitle is hidden, and the subtitle centers fully
            // when the title is empty. Example: center align, showSub true and a non-empty title
            // put the title above centerLine and the subtitle below it.
            applyTitleAlign(params.textAlign!!.value, !params.showSub)
            applySubTitleAlign(params.textAlign!!.value, TextUtils.isEmpty(params.title))
        }
        if (params.showSub) {
            binding!!.subTitle.visibility = View.VISIBLE
            binding!!.subTitle.text = params.subTitle
            binding!!.subTitle.setTextColor(StyleUtils.parseColorInt(params.subFontColor))
            binding!!.subTitle.textSize = StyleUtils.scaleToScreen(params.subFontSize).toFloat()
        } else {
            binding!!.subTitle.visibility = View.GONE
        }
        val more = binding!!.moreLayout.layoutParams as RelativeLayout.LayoutParams
        // The more area moves to the horizontal center only when there is no title and no visible
        // subtitle text; otherwise it is pinned right. Both rules are written each time because
        // the params object is reused.
        if (TextUtils.isEmpty(params.title) && (TextUtils.isEmpty(params.subTitle) || !params.showSub)) {
            more.addRule(RelativeLayout.CENTER_HORIZONTAL, -1)
            more.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
        } else {
            more.addRule(RelativeLayout.CENTER_HORIZONTAL, 0)
            more.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1)
        }
        binding!!.moreLayout.layoutParams = more
        if (params.showMore) {
            binding!!.moreLayout.visibility = View.VISIBLE
            binding!!.moreTitle.text = params.moreTitle
            // The text colour goes through parseColor, while the icon tint on the next lines uses
            // parseColorInt on the same moreFontColor.
            binding!!.moreTitle.setTextColor(StyleUtils.parseColor(params.moreFontColor))
            binding!!.moreTitle.textSize = StyleUtils.scaleToScreen(params.moreFontSize).toFloat()
            binding!!.moreIcon.setColorFilter(StyleUtils.parseColorInt(params.moreFontColor))
            // The handler reads item.params when the click happens, and does nothing if no
            // listener is set. It is attached only when the more link is shown.
            binding!!.clickLayout.setOnClickListener(View.OnClickListener { v: View? ->
                listener?.onWidgetEvent(item.params?.event)
            })
        } else {
            binding!!.moreLayout.visibility = View.GONE
        }
        // The divider is hidden first and shown only if the flag is set, so a recycled holder
        // never keeps a divider from a previous item.
        binding!!.bottomLine.visibility = View.GONE
        if (params.showBorderBottom) {
            binding!!.bottomLine.visibility = View.VISIBLE
        }
    }

    companion object FACTORY {
        /**
         * This is the only way to build a holder, since the constructor is private; the view is
         * inflated through the shared WidgetHolder factory.
         */
        fun create(parent: ViewGroup): WidgetTextViewHolder {
            return WidgetTextViewHolder(WidgetHolder.factory.inflate(parent, R.layout.widget_text_holder_layout))
        }
    }
}
