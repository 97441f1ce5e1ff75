/*
 * Shows shopping items as a horizontal run of cards in one of three layouts, picked once from
 * cardStyle when view holders are created. onCreateViewHolder inflates the layout for that style
 * and wraps it in a holder class that carries only the root view. onBindViewHolder checks that
 * holder class to choose the binding type, then fills in the item, sets the left margin, loads or
 * clears the thumbnail and installs a click handler. Each bind also registers the image for view
 * tracking, and each click with a details address sends a WidgetEvent to the listener and commits
 * a click event.
 */
package cn.telvobex.feparks.function.main.adapter

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import cn.telvobex.feparks.R
import cn.telvobex.feparks.databinding.MallCardStyle1ItemHolderBinding
import cn.telvobex.feparks.databinding.MallCardStyle2ItemHolderBinding
import cn.telvobex.feparks.databinding.MallCardStyle3ItemHolderBinding
import cn.telvobex.feparks.function.main.base.CardStyleType
import cn.telvobex.feparks.function.main.base.WidgetEvent
import cn.telvobex.feparks.function.main.utils.parseScaledSize
import cn.telvobex.feparks.function.main.utils.resolveUrl
import cn.telvobex.feparks.model.vo.ShoppingVO
import cn.telvobex.support.component.RoundedCornerTransformation
import cn.telvobex.support.utils.ImageLoader
import cn.telvobex.support.utils.OpenKeyUtils
import cn.telvobex.support.utils.StringUtils
import cn.telvobex.support.viewtracker.FEDataCommit
import cn.telvobex.support.viewtracker.utils.TrackerUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.util.ArrayList

class ShoppingAdapter2(shoppings: List<ShoppingVO>?, private val cardStyle: CardStyleType?, val listener: WidgetEventListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list becomes an empty one, so getItemCount and indexing never meet null. A non-null
     * list is stored as passed.
     */
    private val shoppings: List<ShoppingVO> =
            if (shoppings == null) ArrayList<ShoppingVO>().apply { clear() } else shoppings

    /**
     * These four values are read by TrackerUtils at bind time and by the click handlers at click
     * time. Set them before the list is shown so both kinds of event carry them.
     */
    var pageName: String? = null
    var moduleType: String? = null
    var businessType: String? = null
    var tags: String? = null

    override fun getItemCount(): Int = shoppings.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        // The holder class was fixed by cardStyle in onCreateViewHolder, so only one of the three
        // branches below runs for a given adapter.
        val shopping = shoppings[index]
        if (holder is MallStyle1ViewHolder) {
            // If no binding can be obtained for the item view, the method returns and the row
            // keeps whatever it showed before.
            val binding = DataBindingUtil.bind<MallCardStyle1ItemHolderBinding>(holder.itemView) ?: return
            binding.bind(shopping)
            val layoutParams = binding.content.layoutParams as RelativeLayout.LayoutParams
            // The first card gets a scaled 12 and every later card a scaled 8. The margin is set
            // on every bind because a recycled holder may last have been at position 0.
            layoutParams.leftMargin = if (index == 0) parseScaledSize("12") else parseScaledSize("8")
            if (TextUtils.isEmpty(shopping.thumb)) {
                // Any pending load for the recycled view is cleared before it goes transparent or
                // starts a new load, so an older image cannot land in this row later.
                Glide.clear(binding.imageView)
                binding.imageView.setImageResource(R.color.transparent)
            } else {
                Glide.clear(binding.imageView)
                // The thumbnail URL is resolved against the view, wrapped for cache keying,
                // center-cropped, given rounded corners and faded in.
                Glide.with(binding.imageView.context)
                        .load(ImageLoader.CacheKeyUrl(binding.imageView.resolveUrl(shopping.thumb)))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .transform(CenterCrop(binding.imageView.context), RoundedCornerTransformation(binding.imageView.context))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade()
                        .into(binding.imageView)
            }
            // Each bind replaces the previous listener, so the handler always refers to the
            // shopping item now bound. Clicks do nothing when detailsAddress is empty.
            binding.root.setOnClickListener {
                if (StringUtils.isNotEmpty(shopping.detailsAddress)) {
                    // The open key and id are appended after "?", so detailsAddress is expected to
                    // have no query of its own. For example, address "d" with id 7 gives
                    // "d?open_key=K&id=7", where K is the encoded key.
                    val address = shopping.detailsAddress + "?open_key=" + OpenKeyUtils.getEncodedOpenKey() + "&id=" + shopping.id
                    // With no listener, no navigation event is sent, but the click is still
                    // committed for tracking below.
                    listener?.onWidgetEvent(WidgetEvent().apply { url = address; itemCode = "50" })
                    // pageName and the other tracking fields are read when the click happens, not
                    // when the row was bound.
                    FEDataCommit.Builder()
                            .setPageName(pageName)
                            .setModuleType(moduleType)
                            .setBusiness_Type(businessType)
                            .setTags(tags)
                            .setTitle(shopping.title)
                            .create()
                            .commitClickEvent()
                }
            }
            TrackerUtils.trackerView(binding.imageView, pageName, moduleType, businessType, tags, shopping.title)
        }

        if (holder is MallStyle2ViewHolder) {
            // Style 2 uses the same 12/8 margin rule as style 1. Its image goes through
            // ImageLoader with a transparent placeholder instead of a direct Glide request.
            val binding = DataBindingUtil.bind<MallCardStyle2ItemHolderBinding>(holder.itemView) ?: return
            val layoutParams = binding.content.layoutParams as RelativeLayout.LayoutParams
            layoutParams.leftMargin = if (index == 0) parseScaledSize("12") else parseScaledSize("8")
            binding.bind(shopping)

            if (TextUtils.isEmpty(shopping.thumb)) {
                Glide.clear(binding.imageView)
                binding.imageView.setImageResource(R.color.transparent)
            } else {
                ImageLoader.displayImage(binding.imageView, binding.imageView.resolveUrl(shopping.thumb), R.color.transparent)
            }

            binding.root.setOnClickListener {
                if (StringUtils.isNotEmpty(shopping.detailsAddress)) {
                    val address = shopping.detailsAddress + "?open_key=" + OpenKeyUtils.getEncodedOpenKey() + "&id=" + shopping.id
                    listener?.onWidgetEvent(WidgetEvent().apply { url = address; itemCode = "50" })
                    FEDataCommit.Builder().setPageName(pageName).setModuleType(moduleType).setBusiness_Type(businessType).setTags(tags).setTitle(shopping.title).create().commitClickEvent()
                }
            }
            TrackerUtils.trackerView(binding.imageView, pageName, moduleType, businessType, tags, shopping.title)
        }

        if (holder is MallStyle3ViewHolder) {
            val binding = DataBindingUtil.bind<MallCardStyle3ItemHolderBinding>(holder.itemView) ?: return
            val layoutParams = if (index == 0) {
                binding.content.layoutParams as RelativeLayout.LayoutParams
            } else {
                binding.content.layoutParams as RelativeLayout.LayoutParams
            }
            // Style 3 also uses 12 for the first card and 8 for the rest.
            layoutParams.leftMargin = if (index == 0) parseScaledSize("12") else parseScaledSize("8")
            binding.bind(shopping)
            if (TextUtils.isEmpty(shopping.thumb)) {
                Glide.clear(binding.imageView)
                binding.imageView.setImageResource(R.color.transparent)
            } else {
                ImageLoader.displayImage(binding.imageView, binding.imageView.resolveUrl(shopping.thumb), R.color.transparent)
            }
            binding.root.setOnClickListener {
                if (StringUtils.isNotEmpty(shopping.detailsAddress)) {
                    val address = shopping.detailsAddress + "?open_key=" + OpenKeyUtils.getEncodedOpenKey() + "&id=" + shopping.id
                    listener?.onWidgetEvent(WidgetEvent().apply { url = address; itemCode = "50" })
                    FEDataCommit.Builder().setPageName(pageName).setModuleType(moduleType).setBusiness_Type(businessType).setTags(tags).setTitle(shopping.title).create().commitClickEvent()
                }
            }
            TrackerUtils.trackerView(binding.imageView, pageName, moduleType, businessType, tags, shopping.title)
        }
    }

    /**
     * viewType is ignored, so every row uses the layout chosen by cardStyle. A null cardStyle or
     * any unmatched value falls back to the style 1 layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when (cardStyle?.value) {
            "style1" -> {
                val binding = DataBindingUtil.inflate<MallCardStyle1ItemHolderBinding>(LayoutInflater.from(parent.context), R.layout.mallcard_style1_item_holder, parent, false)
                MallStyle1ViewHolder(binding.root)
            }
            "style2" -> {
                val binding = DataBindingUtil.inflate<MallCardStyle2ItemHolderBinding>(LayoutInflater.from(parent.context), R.layout.mallcard_style2_item_holder, parent, false)
                MallStyle2ViewHolder(binding.root)
            }
            "style3" -> {
                val binding = DataBindingUtil.inflate<MallCardStyle3ItemHolderBinding>(LayoutInflater.from(parent.context), R.layout.mallcard_style3_item_holder, parent, false)
                MallStyle3ViewHolder(binding.root)
            }
            else -> {
                val binding = DataBindingUtil.inflate<MallCardStyle1ItemHolderBinding>(LayoutInflater.from(parent.context), R.layout.mallcard_style1_item_holder, parent, false)
                MallStyle1ViewHolder(binding.root)
            }
        }
    }

    /**
     * These holders exist only so onBindViewHolder can tell which layout a view was inflated from
     * and bind it with the matching binding class.
     */
    class MallStyle1ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)
    class MallStyle2ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)
    class MallStyle3ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)
}
