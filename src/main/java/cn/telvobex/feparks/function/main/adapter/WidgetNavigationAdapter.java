/*
 * Adapts a list of navigation entries into RecyclerView rows with a title, an optional image and a
 * tap handler. onCreateViewHolder and onBindViewHolder pass straight to createHolder and
 * bindHolder. Each row's text size and color come from the shared params object, while title, icon
 * visibility, image and event come from its own entry. Because rows are recycled, bindHolder
 * resets every view it touches on each call.
 */
package cn.telvobex.feparks.function.main.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.WidgetNavigationItemHolderLayoutBinding;
import cn.telvobex.feparks.function.main.base.WidgetNavigationItem;
import cn.telvobex.feparks.function.main.base.WidgetNavigationParams;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.support.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class WidgetNavigationAdapter extends RecyclerView.Adapter {
    public static final class WidgetNavigationHolder extends RecyclerView.ViewHolder {
        public WidgetNavigationHolder(View itemView) {
            super(itemView);
        }
    }

    private final WidgetNavigationParams params;
    private final WidgetEventListener listener;
    /**
     * Starts empty, so a null list passed to the constructor leaves zero rows.
     */
    private List<WidgetNavigationItem> items = new ArrayList<>();

    public WidgetNavigationAdapter(WidgetNavigationParams mParams, List<WidgetNavigationItem> items, WidgetEventListener listener) {
        this.params = mParams;
        this.listener = listener;
        // A non-null list is kept by reference, so the caller's later edits are visible to
        // getItemCount and bindHolder.
        if (items == null) this.items.clear(); else this.items = items;
    }

    /**
     * The argument named position receives RecyclerView's view type and is ignored, so all rows
     * share one layout.
     */
    public WidgetNavigationHolder createHolder(ViewGroup parent, int position) {
        WidgetNavigationItemHolderLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.widget_navigation_item_holder_layout, parent, false);
        View view = binding.getRoot();
        return new WidgetNavigationHolder(view);
    }

    public void bindHolder(WidgetNavigationHolder holder, int position) {
        WidgetNavigationItem b = items.get(position);
        // Returns the binding for the root inflated in createHolder; when it is null the row is
        // left as it was.
        WidgetNavigationItemHolderLayoutBinding binding = DataBindingUtil.bind(holder.itemView);
        if (binding == null) return;
        ImageView imageView = binding.icon;
        // GONE rather than INVISIBLE, so a hidden icon takes no space in the row.
        imageView.setVisibility(b.getShowIcon() ? View.VISIBLE : View.GONE);
        // TextView.setTextSize with one float argument reads the value as scaled pixels.
        binding.title.setTextSize(StyleUtils.scaleToScreen(params.getFontSize()));
        binding.title.setText(b.getTitle());
        binding.title.setTextColor(StyleUtils.parseColorInt(params.getFontColor()));
        // An image path is loaded with the placeholder drawable shown meanwhile.
        if (!TextUtils.isEmpty(b.getImage())) {
            ImageLoader.displayImage(binding.icon, (Object) StyleUtils.resolveUrl(binding.icon, b.getImage()), R.drawable.navigation_right_icon);
        } else {
            // Clearing the drawable stops a recycled row from keeping the previous entry's image.
            imageView.setImageDrawable(null);
        }
        // Set on every bind so the click sends the event of the entry currently bound here; a null
        // listener makes taps do nothing.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View it) {
                WidgetEventListener listener = WidgetNavigationAdapter.this.listener;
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
        // Safe cast because onCreateViewHolder only ever creates this holder type.
        bindHolder((WidgetNavigationHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return createHolder(parent, position);
    }
}
