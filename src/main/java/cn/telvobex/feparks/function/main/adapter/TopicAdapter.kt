/*
 * Shows topic entries in a grid, each with a name and an image or a numbered badge. The
 * constructor normalises the list through fillTopicItems, which caps it at six and turns the sixth
 * into a "change" entry. Binding sets the text, image, position-based margins and a click
 * listener. The sixth cell launches a widget event; any other cell checks the stored user and
 * either opens VisitorLoginDialogActivity or the topic list for that item.
 */
package cn.telvobex.feparks.function.main.adapter

import android.databinding.DataBindingUtil
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.telvobex.AppInfo
import cn.telvobex.feparks.R
import cn.telvobex.feparks.databinding.WidgetPolymorphicTopicItemBinding
import cn.telvobex.feparks.function.login.fragment.VisitorLoginDialogActivity
import cn.telvobex.feparks.function.main.base.WidgetPolymorphicCardTopicItem
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper
import cn.telvobex.feparks.function.main.utils.parseScaledSize
import cn.telvobex.feparks.function.main.utils.resolveUrl
import cn.telvobex.feparks.function.topicv4.NewTopicListActivity
import cn.telvobex.feparks.model.vo.UserVO
import cn.telvobex.feparks.user.UserDao
import cn.telvobex.support.utils.ImageLoader

class TopicAdapter(items: List<WidgetPolymorphicCardTopicItem>?, private val listener: WidgetEventListener?) : RecyclerView.Adapter<TopicAdapter.TopicViewHolder>() {

    /**
     * A null list becomes an empty one before init reshapes it.
     */
    private var items: List<WidgetPolymorphicCardTopicItem> = if (items == null) ArrayList<WidgetPolymorphicCardTopicItem>().apply { clear() } else items

    init {
        // This runs after the property initializer, so fillTopicItems always receives a non-null
        // list.
        this.items = fillTopicItems(this.items)
    }

    /**
     * Indexes 0 to 4 map to five numbered drawables, and any later index maps to num_more. The
     * badge is used only when an item has no image URL.
     */
    private fun getNumberDrawable(index: Int) = when (index) {
        0 -> R.drawable.num
        1 -> R.drawable.num_2
        2 -> R.drawable.num_3
        3 -> R.drawable.num_4
        4 -> R.drawable.num_5
        else -> R.drawable.num_more
    }

    // With six or more topics only the first six are shown and the sixth becomes the "change" entry.
    private fun fillTopicItems(items: List<WidgetPolymorphicCardTopicItem>): List<WidgetPolymorphicCardTopicItem> {
        // An empty list is returned as is, so nothing is shown.
        if (items.isEmpty()) return items
        // Six placeholder items are added first so the indexed assignments below have slots to
        // replace.
        val newItems = ArrayList<WidgetPolymorphicCardTopicItem>(6)
        for (i in 0..5)
            newItems.add(WidgetPolymorphicCardTopicItem())

        // Fewer than six items are returned unchanged, with no change entry. For example, 4 items
        // give 4 cells, while 9 items give exactly 6.
        return if (items.size >= 6) {
            newItems[0] = items[0]
            newItems[1] = items[1]
            newItems[2] = items[2]
            newItems[3] = items[3]
            newItems[4] = items[4]
            newItems[5] = items[5]
            // newItems[5] is the same object as items[5], so the caller's item is renamed as well.
            newItems[5].name = AppInfo.getContext().getString(R.string.change_id)
            newItems
        } else
            items
    }

    /**
     * The position and item are captured at bind time for each cell.
     */
    private inner class TopicClickListener(private val position: Int, private val item: WidgetPolymorphicCardTopicItem) : View.OnClickListener {
        override fun onClick(v: View) {
            // Index 5 exists only when fillTopicItems trimmed the list to six, so this branch
            // always means the change entry.
            if (position == 5) {
                WidgetEventMapper.WidgetEventBuilder(v.context)
                        .setItemCodeFromInt(5001)
                        .setTips4("\u70ed\u95e8\u8bdd\u9898")
                        .setShare2(false)
                        .launch()
                return
            }

            // The user is read from UserDao at click time, so a login made after binding is taken
            // into account.
            val users: UserVO = UserDao().user

            // Users with loginType 6 are sent to VisitorLoginDialogActivity instead of the topic
            // list.
            if (users.loginType == 6) {
                v.context.startActivity(VisitorLoginDialogActivity.newIntent(v.context))
                return
            }
            v.context.startActivity(NewTopicListActivity.createIntentWithType(v.context, item.id, item.name, 1))
        }

    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TopicViewHolder, index: Int) {
        val item = items[index]
        val vh = DataBindingUtil.bind<WidgetPolymorphicTopicItemBinding>(holder.itemView) ?: return
        vh.textView.text = item.name

        // Without an image URL, the cell shows the numbered badge for its position. Otherwise the
        // image loads with img_loading as the placeholder.
        if (TextUtils.isEmpty(item.imgUrl))
            vh.imageView.setImageResource(getNumberDrawable(index))
        else
            ImageLoader.displayImage(vh.imageView, vh.imageView.resolveUrl(item.imgUrl), R.drawable.img_loading)

        // Indexes 4 and 5 get a scaled 12 bottom margin.
        if ((index == 4) or (index == 5)) {
            val layoutParams = vh.rvItem.layoutParams as GridLayoutManager.LayoutParams
            layoutParams.bottomMargin = parseScaledSize("12")
        }
        // Indexes 0, 2 and 4 get a scaled 12 left margin. Every other index gets a scaled 12 right
        // margin instead.
        if ((index == 0) or (index == 2) or (index == 4)) {
            val layoutParams = vh.rvItem.layoutParams as GridLayoutManager.LayoutParams
            layoutParams.leftMargin = parseScaledSize("12")
        } else {
            val layoutParams = vh.rvItem.layoutParams as GridLayoutManager.LayoutParams
            layoutParams.rightMargin = parseScaledSize("12")
        }
        // A new listener is attached on each bind, so a recycled view acts for its current
        // position.
        vh.rvItem.setOnClickListener(TopicClickListener(index, item))
    }

    /**
     * viewType is ignored, and every cell uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val itemBinding = DataBindingUtil.inflate<WidgetPolymorphicTopicItemBinding>(LayoutInflater.from(parent.context), R.layout.widget_polymorphic_topic_item, parent, false)
        return TopicViewHolder(itemBinding.root)
    }

    /**
     * The holder only wraps the root view. Its binding is obtained again in onBindViewHolder.
     */
    class TopicViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)
}
