/*
 * Binds the home header widget: it sizes the banner, shows or hides the payment row based on
 * isOpenPay, and fills a blurred backdrop behind the banner whose tint is sampled from the image
 * of the slide being loaded. bind first sets the layout sizes, then gives the XBanner its data, a
 * click listener and an image adapter. Each time the adapter loads a page, it loads that slide
 * into ivBlur and tints ivBlurMask with a Palette colour. Colours are cached per URL in a map
 * created by that bind call. The four action buttons each log an analytics event and forward a
 * WidgetEvent with a fixed item code.
 */
package cn.telvobex.feparks.function.main.widget2

import android.graphics.Bitmap
import android.support.v7.graphics.Palette
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import cn.telvobex.feparks.R
import cn.telvobex.feparks.databinding.HomeHeaderBinding
import cn.telvobex.feparks.function.main.base.WidgetEvent
import cn.telvobex.feparks.function.main.base.WidgetHomeHeader
import cn.telvobex.feparks.function.main.base.WidgetSlideItem
import cn.telvobex.feparks.function.main.base.WidgetSlideParams
import cn.telvobex.feparks.function.main.floor.ParticularFloorFragment
import cn.telvobex.feparks.function.main.utils.StyleUtils
import cn.telvobex.support.utils.DisplayUtil
import cn.telvobex.support.utils.ImageLoader
import cn.telvobex.support.utils.StringUtils
import cn.telvobex.support.view.banner.XBanner
import com.baidu.mobstat.StatService
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import java.util.HashMap

/**
 * The constructor is private, so instances come only from FACTORY.create, which inflates the
 * holder layout into the given parent.
 */
class HomeHeaderHolder private constructor(view: View) : WidgetHolder<WidgetHomeHeader, HomeHeaderBinding>(view) {

    companion object FACTORY {
        fun create(parent: ViewGroup): HomeHeaderHolder {
            return HomeHeaderHolder(WidgetHolder.factory.inflate(parent, R.layout.widget_homeheader_holder_layout))
        }
    }

    /**
     * Set inside the banner adapter on every page load, so it holds the position of the last page
     * loaded, not necessarily the page on screen.
     */
    private var currentPos = 0

    override fun bind(b: WidgetHomeHeader?, i: Int) {
        with(binding!!) {
            //------------ banner 高度
            val parentLayoutParams = banner.layoutParams
            // A height of 0 and a null height both fall back to the scaled 150. Any other value is
            // used unscaled, so a heightL of 300 becomes exactly 300 px.
            parentLayoutParams.height = if (b?.styles?.heightL == 0) {
                StyleUtils.parseScaledSize("150")
            } else {
                b?.styles?.heightL ?: StyleUtils.parseScaledSize("150")
            }

            //-----------判断是否开通了支付
            val blurHeight: String
            // b must not be null here. When isOpenPay is "1", the payment row shows and the blur
            // is 215 scaled units tall. Otherwise it is 140. The top margin is 70dp in both
            // branches.
            if (TextUtils.equals("1", b!!.isOpenPay)) {
                llYft.visibility = View.VISIBLE
                val params = content.layoutParams as RelativeLayout.LayoutParams
                params.topMargin = DisplayUtil.dpToPxInt(70)
                blurHeight = "215"
                ivBlur.layoutParams.height = StyleUtils.parseScaledSize("215")
            } else {
                llYft.visibility = View.GONE
                val params = content.layoutParams as RelativeLayout.LayoutParams
                params.topMargin = DisplayUtil.dpToPxInt(70)
                blurHeight = "140"
                ivBlur.layoutParams.height = StyleUtils.parseScaledSize("140")
            }
            ivBlurMask.layoutParams.height = StyleUtils.parseScaledSize(blurHeight)
            // Assigning the params back makes the banner request a new layout with the height
            // chosen above.
            banner.layoutParams = parentLayoutParams

            //------------- home banner
            // 按图片地址缓存取到的蒙层颜色
            val colorCache = HashMap<String, Int>()
            colorCache.clear()
            with(banner) {
                // Auto-play runs only with two or more slides. A null item list throws here.
                setAutoPlayAble(b.items!!.size > 1)
                setIsClipChildrenMode(true)
                setPageName(this@HomeHeaderHolder.pageName!!)
                setType(b.type)
                setBannerData(b.items!!)
                setOnItemClickListener(object : XBanner.OnItemClickListener {
                    override fun onItemClick(bannerView: XBanner?, model: Any?, view: View?, position: Int) {
                        val items = b.items!!
                        // Guards against a position outside the current list before reading the
                        // event.
                        if (items.size > position && items[position] != null) {
                            val event = items[position].event
                            // The event is marked as coming from the banner before it is
                            // forwarded. listener must be set, or this throws.
                            event?.isBanner = true
                            listener!!.onWidgetEvent(items[position].event)
                        }
                    }
                })
                loadImage(object : XBanner.XBannerAdapter {
                    override fun loadBanner(bannerView: XBanner?, model: Any?, view: View?, position: Int) {
                        val imageView = view as ImageView
                        val item = model as WidgetSlideItem

                        val url = StyleUtils.resolveUrl(view, item.image)
                        val params = b.params as WidgetSlideParams?
                        ImageLoader.displayImage(imageView, url, R.color.colorImgLoading, StringUtils.parseInt(params?.cornerRadius))

                        // If the converted position is past the last item, the image is still
                        // shown, but the backdrop and tint keep their previous values.
                        currentPos = banner.getBurPos(position)
                        if (currentPos > b.items!!.size - 1) return
                        val backdropItem = b.items!![currentPos]
                        val backdropUrl = StyleUtils.resolveSource(ivBlur, StyleUtils.buildFullUrl(backdropItem.image))

                        ImageLoader.displayImageWithAppContext(ivBlur, backdropUrl)

                        // A cached colour is applied directly, which skips decoding the bitmap
                        // again.
                        if (colorCache.containsKey(backdropUrl)) {
                            colorCache[backdropUrl]?.let { applyBlurMask(it, ivBlurMask) }
                        } else {
                            // Clears the Glide request tied to ivBlur, then starts a separate
                            // bitmap load used only for colour sampling.
                            Glide.clear(ivBlur)
                            Glide.with(ivBlur.context).load(backdropUrl).asBitmap()
                                    .into(object : SimpleTarget<Bitmap>(300, 300) {
                                        override fun onResourceReady(bitmap: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                                            val listener = Palette.PaletteAsyncListener { palette ->
                                                palette!!
                                                // 0 serves as "not found". The code tries dark
                                                // vibrant, then dark muted, then light muted. If all
                                                // three are 0, the mask gets colour 0.
                                                val color = if (palette.getDarkVibrantColor(0) != 0) {
                                                    palette.getDarkVibrantColor(0)
                                                } else if (palette.getDarkMutedColor(0) != 0) {
                                                    palette.getDarkMutedColor(0)
                                                } else {
                                                    palette.getLightMutedColor(0)
                                                }
                                                applyBlurMask(color, ivBlurMask)

                                                // If another load for the same URL has already
                                                // cached a colour, the first cached colour is kept.
                                                if (colorCache.containsKey(backdropUrl)) return@PaletteAsyncListener
                                                colorCache[backdropUrl] = color
                                            }
                                            // Generation is asynchronous, and the mask is tinted
                                            // in the listener. A null bitmap throws.
                                            Palette.from(bitmap!!).generate(listener)
                                        }
                                    })
                        }
                    }
                })
            }

            payBtn.setOnClickListener {
                StatService.onEvent(context, "点击首页_收付款按钮", "首页_收付款按钮点击事件", 1)
                listener?.onWidgetEvent(WidgetEvent().apply { itemCode = "600" })
            }
            rechargeBtn.setOnClickListener {
                StatService.onEvent(context, "点击首页_充值按钮", "首页_充值按钮点击事件", 1)
                listener?.onWidgetEvent(WidgetEvent().apply { itemCode = "603" })
            }
            transferBtn.setOnClickListener {
                StatService.onEvent(context, "点击首页_转账按钮", "首页_转账按钮点击事件", 1)
                listener?.onWidgetEvent(WidgetEvent().apply { itemCode = "6041" })
            }
            scanBtn.setOnClickListener {
                // Sets the pending camera-permission flag before the event is sent.
                ParticularFloorFragment.setCameraPermissionPending(true)
                StatService.onEvent(context, "点击首页_扫一扫", "首页_扫一扫点击事件", 1)
                listener?.onWidgetEvent(WidgetEvent().apply { itemCode = "602" })
            }

        }
    }

    /**
     * The mask is drawn at 60% opacity over the blurred image.
     */
    private fun applyBlurMask(color: Int, view: ImageView) {
        view.setAlpha(0.6f)
        view.setBackgroundColor(color)
    }

    /**
     * Both lifecycle hooks only log.
     */
    override fun onResume() {
        Log.i("widget", "-->>>>resume--->")
    }

    override fun onPause() {
        Log.i("widget", "-->>>>pause")
    }

}
