/*
 * Shows a tab strip over a ViewPager whose pages are fragments built from the widget's list: a
 * shopping list page for each named DataVo and a topic list page for each TopicTagListVo. bind
 * picks the list by the params type ("find" or "life"), may prune topic columns, then builds or
 * reuses a pager adapter cached by holder position. It links the tabs to the pager and gives each
 * tab a custom view whose style changes on selection. setFragment must be called before the first
 * adapter is built, because the adapter uses that fragment's child fragment manager.
 * refreshCurrentPage passes an event to the page on screen.
 */
package cn.telvobex.feparks.function.main.widget2

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import cn.telvobex.feparks.R
import cn.telvobex.feparks.databinding.MainTabsBaseBinding
import cn.telvobex.feparks.function.main.base.DataVo
import cn.telvobex.feparks.function.main.base.TopicTagListVo
import cn.telvobex.feparks.function.main.base.WidgetTabList
import cn.telvobex.feparks.function.main.floor.TopicListFragment
import cn.telvobex.feparks.function.main.floor.ShoppingListFragment
import cn.telvobex.feparks.model.event.TopicHolder
import cn.telvobex.support.utils.DisplayUtil
import cn.telvobex.support.utils.ParkHelper
import cn.telvobex.support.utils.StringUtils
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap

class WidgetTabListHolder private constructor(view: View) : WidgetHolder<WidgetTabList, MainTabsBaseBinding?>(view) {

    /**
     * A weak reference, so the holder does not keep the fragment alive; get() gives null once it
     * is collected.
     */
    private var fragmentRef: WeakReference<Fragment>? = null
    /**
     * Caching adapters by position means rebinding the same position keeps its fragments instead
     * of building new ones.
     */
    private var adapterCache = HashMap<Int, Adapter?>()

    fun setFragment(fragment: Fragment) {
        fragmentRef = WeakReference(fragment)
    }

    override fun bind(data: WidgetTabList?, position: Int) {
        // Bound off the list (in its scrap or pool), the pager would find no view for its pages: bound again once it is back in it.
        if (!itemView.isAttachedToWindow || itemView.parent == null) {
            itemView.post { bind(data, position) }
            return
        }
        // Any other type, or a missing list, leaves the holder as it was.
        val tab: MutableList<Any?>? = when (data?.params?.type?.value) {
            "find" -> {
                data?.itemsFindTab ?: return
            }
            "life" -> {
                data?.itemsTab ?: return
            }
            else -> {
                return
            }
        }

        if (tab!!.size > 0) {
            // Keeps one page on each side of the current one alive.
            binding!!.viewPager.offscreenPageLimit = 1
            if (ParkHelper.isEnabled && tab[0] is TopicTagListVo) {
                // Drop the columns whose name contains "推荐" or that have no name
                for (i in tab.size - 1 downTo 0) {
                    // Walking from the end means removeAt(i) shifts only entries already checked.
                    // The removal edits the widget's own list, so later binds see it already
                    // pruned.
                    val topicTagListVo = tab[i] as TopicTagListVo
                    val name: String? = topicTagListVo.columns?.name
                    if (name == null || name.contains("推荐")) {
                        tab.removeAt(i)
                    }
                }
            }
        }

        // The refresh flag drops this position's cached adapter, so setupAdapter builds new
        // fragments. Resetting the flag lets the next bind reuse the new adapter.
        if (data!!.refresh) {
            if (adapterCache.containsKey(position)) {
                adapterCache.remove(position)
            }
            data.refresh = false
        }
        setupAdapter(binding!!.viewPager, tab, data.params?.parkList?.value, data.pageId)
        // Listeners are cleared first so repeated binds do not stack them.
        binding!!.tabs.clearOnTabSelectedListeners()
        binding!!.tabs.setupWithViewPager(binding!!.viewPager)
        binding!!.tabs.setSelectedTabIndicatorHeight(0)
        // This filter mirrors setupAdapter skipping DataVo entries with no typeName, so
        // pageItems[i] is the entry behind page i. For example, [DataVo(null), DataVo("A")] yields
        // one page, and pageItems is [A].
        val pageItems = tab.filter { it !is DataVo || it.typeName != null }
        for (i in 0 until binding!!.tabs.tabCount) {
            val tabAt = binding!!.tabs.getTabAt(i)
            // Pairs each tab with the list entry that has a page at the same index.
            val item = pageItems[i]
            if (item is DataVo) {
                tabAt!!.customView = item.typeName?.let { createTabView(it, i, item) }
            }
            if (item is TopicTagListVo) {
                tabAt!!.customView = item.columns?.name?.let { createTabView(it, i, item) }
            }
        }
        binding!!.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // data is the value captured from this bind, so the style follows the type at the
                // time of binding.
                updateTabStyle(tab, true, data.params?.type?.value)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, false, data.params?.type?.value)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    /**
     * The image width follows the name length: a four-character name gives dp2px(4 * 15 + 10) = 70
     * dp. Only index 0 starts bold with an icon, matching the pager's first page.
     */
    private fun createTabView(name: String, index: Int, item: Any): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.view_custom_tab_2, null)
        val textView = view.findViewById<TextView>(R.id.textView)!!
        val imageView = view.findViewById<ImageView>(R.id.imageView)!!
        if (StringUtils.isNotEmpty(name)) {
            val layoutParams = imageView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = DisplayUtil.dp2px((name.length * 15 + 10).toFloat())
            imageView.layoutParams = layoutParams
        }
        textView.text = name
        if (index == 0) {
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            var drawable: Drawable? = null
            if (item is DataVo) {
                drawable = context?.resources?.getDrawable(R.drawable.tab_shop_img_icon)
            } else {
                drawable = context?.resources?.getDrawable(R.drawable.tab_img_icon)
            }
            imageView.setImageDrawable(drawable)
        }
        return view
    }

    /**
     * A selected tab gets bold text and a drawn image, with the icon chosen by type. An unselected
     * tab gets normal text and an image that is not drawn. The text is reset from tab.text, the
     * adapter's page title.
     */
    private fun updateTabStyle(tab: TabLayout.Tab, selected: Boolean, type: String?) {
        if (tab.customView != null) {
            if (selected) {
                val textView = tab.customView!!.findViewById<TextView>(R.id.textView)!!
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textView.text = tab.text
                val imageView = tab.customView!!.findViewById<ImageView>(R.id.imageView)!!
                imageView.setWillNotDraw(false)
                if (TextUtils.equals(type, "find")) {
                    val drawable: Drawable? = context?.resources?.getDrawable(R.drawable.tab_img_icon)
                    imageView.setImageDrawable(drawable)
                }
                if (TextUtils.equals(type, "life")) {
                    val drawable: Drawable? = context?.resources?.getDrawable(R.drawable.tab_shop_img_icon)
                    imageView.setImageDrawable(drawable)
                }
            } else {
                val textView = tab.customView!!.findViewById<TextView>(R.id.textView)!!
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textView.text = tab.text
                val imageView = tab.customView!!.findViewById<ImageView>(R.id.imageView)!!
                imageView.setWillNotDraw(true)
            }
        }
    }

    private fun setupAdapter(viewPager: ViewPager, tabs: List<Any?>?, type: String?, pageId: String?) {
        // A cached adapter is kept as is and set on the pager when it is not already there. Null
        // tabs leave the pager untouched.
        var adapter = adapterCache[position] as? Adapter
        if (tabs == null) {
            return
        }
        // One page is added for each DataVo with a typeName and for each TopicTagListVo. The index
        // passed on is the list index, not the page index.
        if (adapter == null) {
            adapter = Adapter(fragmentRef!!.get()?.childFragmentManager)
            for (i in 0 until tabs.size) {
                val t = tabs[i]
                if (t is DataVo) {
                    val typeName = t.typeName
                    if (typeName != null) {
                        adapter.addPage(createShoppingFragment(t, i, type, pageId), typeName)
                    }
                }
                if (t is TopicTagListVo) {
                    val columns = t.columns?.name
                    adapter.addPage(createTopicFragment(t, i, pageId), columns!!)
                }
            }
            // The new adapter is stored under the holder's position, which is the key read above.
            adapterCache[position] = adapter
        }
        // The assignment is skipped when the pager already holds this adapter, so the pager does
        // not rebuild its pages.
        if (viewPager.adapter !== adapter) {
            viewPager.adapter = adapter
        }
    }

    fun createTopicFragment(data: TopicTagListVo, position: Int, pageId: String?): Fragment {
        val columns = data.columns
        // Only the column id and pageId come from the entry; the first argument is fixed at 1.
        return TopicListFragment.newInstance(1, columns?.id, pageId)
    }

    fun createShoppingFragment(data: DataVo, position: Int, type: String?, pageId: String?): Fragment {
        return ShoppingListFragment.newInstance("1", data.typeId, data.type, type, pageId)
    }

    fun refreshCurrentPage(event: TopicHolder?) {
        val pager = binding!!.viewPager
        if (pager.adapter != null) {
            val adapter = pager.adapter as Adapter
            // The page on screen is cast to TopicListFragment and given the event. A pager with no
            // adapter is left alone.
            val currentItem = adapter.getItem(pager.currentItem) as TopicListFragment
            currentItem.setPendingTopic(event)
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists filled by addPage, so index i of each
     * describes page i.
     */
    class Adapter(fm: FragmentManager?) : FragmentPagerAdapter(fm) {

        private val fragments: MutableList<Fragment> = ArrayList()
        private val titles: MutableList<String> = ArrayList()

        fun addPage(fragment: Fragment, title: String) {
            fragments.add(fragment)
            titles.add(title)
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItemId(position: Int): Long {
            // The id comes from the fragment instance. A rebuilt adapter with new fragments
            // therefore gets new ids, and FragmentPagerAdapter, which tags fragments by id, does
            // not reuse old ones held by the fragment manager.
            return System.identityHashCode(fragments[position]).toLong()
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }

    companion object FACTORY {
        /**
         * The constructor is private, so this factory inflates the tab list layout into parent.
         */
        fun create(parent: ViewGroup): WidgetTabListHolder {
            return WidgetTabListHolder(WidgetHolder.factory.inflate(parent, R.layout.widget_tablist))
        }
    }
}
