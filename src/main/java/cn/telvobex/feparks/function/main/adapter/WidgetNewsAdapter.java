/*
 * Adapts a list of news entries into RecyclerView rows, each with a title, a content line, an
 * image and a divider. onCreateViewHolder and onBindViewHolder pass straight to createHolder and
 * bindHolder. The shared params object supplies the title color and the content color and opacity
 * for every row; each entry supplies its texts, image and tap event. bindHolder resets every view
 * it touches, so recycled rows carry nothing over.
 */
package cn.telvobex.feparks.function.main.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.WidgetNewsItemHolderLayoutBinding;
import cn.telvobex.feparks.function.main.base.WidgetNewsItem;
import cn.telvobex.feparks.function.main.base.WidgetNewsParams;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.support.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class WidgetNewsAdapter extends RecyclerView.Adapter {
    public static final class WidgetNewsHolder extends RecyclerView.ViewHolder {
        public WidgetNewsHolder(View itemView) {
            super(itemView);
        }
    }

    private final WidgetNewsParams params;
    private final WidgetEventListener listener;
    /**
     * Starts empty, so a null list in the constructor yields zero rows.
     */
    private List<WidgetNewsItem> items = new ArrayList<>();

    public WidgetNewsAdapter(WidgetNewsParams mParams, List<WidgetNewsItem> items, WidgetEventListener listener) {
        this.params = mParams;
        this.listener = listener;
        // A non-null list is stored by reference, so the caller's later edits reach getItemCount
        // and bindHolder.
        if (items == null) this.items.clear(); else this.items = items;
    }

    /**
     * The argument named position is the view type from RecyclerView and is ignored; every row
     * uses the same layout.
     */
    public WidgetNewsHolder createHolder(ViewGroup parent, int position) {
        WidgetNewsItemHolderLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.widget_news_item_holder_layout, parent, false);
        View view = binding.getRoot();
        return new WidgetNewsHolder(view);
    }

    public void bindHolder(WidgetNewsHolder holder, int position) {
        WidgetNewsItem b = items.get(position);
        // Gets the binding of the root inflated in createHolder; a null result leaves the row
        // untouched.
        WidgetNewsItemHolderLayoutBinding binding = DataBindingUtil.bind(holder.itemView);
        if (binding == null) return;
        TextView title = binding.title;
        title.setText(b.getTitle());
        binding.title.setTextColor(StyleUtils.parseColorInt(this.params.getFontColor()));
        // The divider line is hidden above the first item
        View lineView = binding.lineView;
        // Recomputed on each bind because a recycled view can move between position 0 and later
        // positions.
        lineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        TextView content = binding.content;
        content.setText(b.getContent());
        content.setTextColor(StyleUtils.parseColorInt(this.params.getSubFontColor()));
        // The opacity applies to the whole content view, on top of any alpha in its color.
        content.setAlpha(this.params.getSubFontOpacity());
        // The rounded default drawable shows while the image loads.
        ImageLoader.displayImage(binding.image, StyleUtils.resolveUrl(binding.image, b.getImage()), R.drawable.image_round_defalut, 4);
        // Replaced on every bind so the tap sends the event of the entry now at this position; a
        // null listener ignores taps.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View it) {
                WidgetEventListener listener = WidgetNewsAdapter.this.listener;
                if (listener != null) listener.onWidgetEvent(b.getEvent());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe cast because onCreateViewHolder only creates this holder type.
        bindHolder((WidgetNewsHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return createHolder(parent, position);
    }
}
