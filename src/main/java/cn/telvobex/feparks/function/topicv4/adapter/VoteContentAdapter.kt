/*
 * A RecyclerView adapter that shows a list of vote options and tracks which ones the user has
 * checked. The same list object is shared by the adapter and the caller, so the adapter's changes
 * to an item's isChecked are seen in the caller's items. Each bound row writes the button state
 * back to its item when clicked. In single-select mode it then clears every other item and rebinds
 * the whole list. getCheckedIds reads the result back out.
 */
package cn.telvobex.feparks.function.topicv4.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.telvobex.feparks.R
import cn.telvobex.feparks.databinding.TopicDetailVoteContentAdapterItemLayoutBinding
import cn.telvobex.feparks.function.main.utils.StyleUtils
import cn.telvobex.feparks.function.topicv4.base.VoteOperations
import cn.telvobex.support.utils.ImageLoader

class VoteContentAdapter(private val mContext: Context,
                         val isMultiSelect: Boolean, voteItems: MutableList<VoteOperations>?) : RecyclerView.Adapter<VoteContentAdapter.VoteViewHolder>() {

    /**
     * Holds the option rows; if no list is given, it stays this empty list.
     */
    private var voteItems = mutableListOf<VoteOperations>()

    init {
        if (voteItems == null) {
            this.voteItems.clear()
        } else {
            // Takes the caller's list by reference rather than copying it.
            this.voteItems = voteItems
        }
    }

    /**
     * Clears isChecked on every item whose id differs from id, then rebinds every row.
     * TextUtils.equals treats two null ids as equal, so null-id items would all stay checked
     * together.
     */
    private fun uncheckOthers(id: String) {
        for (voteItem in voteItems) {
            if (!TextUtils.equals(id, voteItem.id)) {
                voteItem.isChecked = false
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return voteItems.size
    }

    override fun onBindViewHolder(holder: VoteContentAdapter.VoteViewHolder, position: Int) {
        // Reuses the binding already attached to the row view, or creates one; a null binding
        // leaves the row unbound.
        val binding = DataBindingUtil.bind<TopicDetailVoteContentAdapterItemLayoutBinding>(holder.itemView) ?: return
        val voteItem = voteItems[position]
        binding.content.text = voteItem.content

        binding.icon.visibility = if (TextUtils.isEmpty(voteItem.imgUrl)) View.GONE else View.VISIBLE
        ImageLoader.displayImageWithOptions(binding.icon, StyleUtils.buildFullUrl(voteItem.imgUrl), R.drawable.image_round_defalut, 8, false, true, true, false)
        binding.checkBtn.isChecked = voteItem.isChecked
        // Check-box artwork in multi-select mode, radio artwork in single-select mode.
        binding.checkBtn.setBackgroundResource(if (isMultiSelect) R.drawable.vote_content_check_btn else R.drawable.vote_content_radio_btn)

        binding.checkBtn.setOnClickListener {
            // Copies the button's current checked state into the item, so the state survives
            // rebinding.
            voteItem.isChecked = binding.checkBtn.isChecked
            // In single-select mode only the clicked option stays checked
            if (!isMultiSelect) {
                uncheckOthers(voteItem.id)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoteContentAdapter.VoteViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.topic_detail_vote_content_adapter_item_layout, parent, false)
        val view = binding.root
        return VoteViewHolder(view)
    }

    class VoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Returns the ids of the checked items in list order; for items a (checked), b, c (checked) it
     * gives ["a", "c"], and an empty array when none are checked.
     */
    fun getCheckedIds() : Array<String>{
        return voteItems.filter { it.isChecked }.map { it.id }.toTypedArray()
    }
}
