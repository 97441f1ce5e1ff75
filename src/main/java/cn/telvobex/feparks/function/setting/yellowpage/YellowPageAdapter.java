/*
 * Feeds a paged list of yellow-page entries into a RecyclerView, with an optional header grid of
 * entry types above the rows. Each row and its dial button carry the row's YellowPageVO as a view
 * tag, and one shared click listener reads that tag to open either the phone dialer or a detail
 * screen. The type grid is built in createHeaderView from typeList, and updateTypeList replaces
 * the grid's adapter once the grid exists. Tapping a type starts a new list filtered by that
 * type's id, with the header hidden.
 */
package cn.telvobex.feparks.function.setting.yellowpage;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.YellowPageBaseBinding;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.model.vo.YellowPageTypeVO;
import cn.telvobex.feparks.model.vo.YellowPageVO;
import cn.telvobex.support.view.NoScrollGridView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class YellowPageAdapter extends LoadMoreAdapter<YellowPageVO> implements
        AdapterView.OnItemClickListener {

    private       List<YellowPageTypeVO> typeList;
    private       Context                context;
    private       NoScrollGridView       typeGridView;
    private       boolean                hiddenHead;
    /**
     * Shared by every row and its dial button: the tag set in onBindItemViewHolder decides which
     * entry is used, and the view id alone chooses between dialing and opening the detail screen.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            YellowPageVO tag = (YellowPageVO) v.getTag();
            if (v.getId() == R.id.dial) {
                // ACTION_DIAL only fills the number into the dialer and does not place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tag.getReleaseTel()));
                context.startActivity(intent);
            } else {
                context.startActivity(YellowPageDetailActivity.createIntent(context, tag));
            }
        }
    };

    public YellowPageAdapter(Context context, boolean hiddenHead) {
        super(context);
        this.context = context;
        this.hiddenHead = hiddenHead;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        YellowPageBaseBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.yellow_page_list_item,
                parent,
                false);
        ItemViewHolder holder = new ItemViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    protected View createHeaderView(Context context, ViewGroup parent) {
        // When the header is hidden, the base adapter's header is used and typeGridView stays
        // null, so updateTypeList then only stores the list.
        if (hiddenHead) {
            return super.createHeaderView(context, parent);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.yellow_page_head, null);
        typeGridView = (NoScrollGridView) view.findViewById(R.id.yellow_page_type_grid_view);
        // typeList holds whatever the last updateTypeList call stored, which may be nothing yet; a
        // later call swaps in a new adapter built from the new list.
        YellowPageTypeAdapter adapter = new YellowPageTypeAdapter(context, typeList);
        typeGridView.setAdapter(adapter);
        typeGridView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.binding.getRoot().setOnClickListener(itemClickListener);
        // The tag is read back in itemClickListener, so it is set on every bind; a recycled holder
        // would otherwise act on the entry it showed before.
        itemViewHolder.binding.getRoot().setTag(getItems().get(position));
        itemViewHolder.binding.dial.setOnClickListener(itemClickListener);
        itemViewHolder.binding.dial.setTag(getItems().get(position));

        itemViewHolder.binding.setYellowPage((YellowPageVO) getItems().get(position));
        itemViewHolder.binding.executePendingBindings();
    }

    public void updateTypeList(List<YellowPageTypeVO> typeList) {
        this.typeList = typeList;
        // Padding adds entries to the caller's own list object, and onItemClick later indexes this
        // same list.
        if (typeGridView != null && typeList != null) {
            // pad the type grid with empty cells so every row has four items
            if (typeList.size() != 0 && typeList.size() % 4 != 0) {
                int size = typeList.size();
                // The size is captured once because the bound would change as the list grows. For
                // example, 6 types gives 4 - 6 % 4 = 2 blank entries, for 8 in all. Re-reading the
                // size after the first add would give 7, a bound of 1, and stop after one entry.
                for (int i = 0; i < 4 - size % 4; i++) {
                    YellowPageTypeVO typeVO = new YellowPageTypeVO();
                    typeVO.setId("");
                    typeVO.setPic("");
                    typeVO.setTypename("");
                    typeList.add(typeVO);
                }
            }
            YellowPageTypeAdapter adapter = new YellowPageTypeAdapter(context, typeList);
            typeGridView.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid's adapter was built from this same list, so the clicked position maps directly
        // onto typeList, padding included.
        final YellowPageTypeVO yellowPageTypeVO = typeList.get(position);
        new WidgetEventMapper.WidgetEventBuilder(context)
                .setItemCodeFromInt(4)
                .setIds2(yellowPageTypeVO.getId())
                .setTitle(yellowPageTypeVO.getTypename())
                .setHiddenHead2(true)
                .launch();
    }

    /**
     * The binding is assigned after construction in onCreateItemViewHolder and stays null until
     * then.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public YellowPageBaseBinding binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
