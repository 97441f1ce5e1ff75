package eu.davidea.flexibleadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import eu.davidea.flexibleadapter.items.ExpandableItem;
import eu.davidea.flexibleadapter.items.FlexibleItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for FlexibleAdapter 5 (eu.davidea:flexible-adapter, served only as an AndroidX/Java 21
 * build): the adapter. It shows the items that are not hidden, each expanded item followed by its
 * sub items, makes each view from the item's layout, and lets items be expanded and collapsed. The
 * scrolling-animation, drag and sticky-header switches are accepted but change nothing.
 */
public class FlexibleAdapter<T extends FlexibleItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> shown = new ArrayList<>();

    /**
     * The listeners argument is ignored in this stub, unlike FlexibleAdapter, which registers the
     * object it gets there as the adapter's listeners, such as its item-click listener.
     */
    public FlexibleAdapter(List<T> items, Object listeners) {
        if (items != null) {
            for (T item : items) {
                if (!item.isHidden()) {
                    shown.add(item);
                    if (item instanceof ExpandableItem && ((ExpandableItem<?>) item).isExpanded()) {
                        shown.addAll(subItems(item));
                    }
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private List<T> subItems(T item) {
        List<T> subs = new ArrayList<>();
        List<?> all = ((ExpandableItem<?>) item).getSubItems();
        for (Object sub : all == null ? Collections.emptyList() : all) {
            if (!((T) sub).isHidden()) {
                subs.add((T) sub);
            }
        }
        return subs;
    }

    public T getItem(int position) {
        return position >= 0 && position < shown.size() ? shown.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public int getItemViewType(int position) {
        return shown.get(position).getLayoutRes();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (T item : shown) {
            if (item.getLayoutRes() == viewType) {
                return item.onCreateViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false), this);
            }
        }
        throw new IllegalStateException("no item with layout " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        shown.get(position).onBindViewHolder(this, holder, position, payloads);
    }

    public boolean isExpanded(int position) {
        T item = getItem(position);
        return item instanceof ExpandableItem && ((ExpandableItem<?>) item).isExpanded();
    }

    public void expand(int position) {
        T item = getItem(position);
        if (item instanceof ExpandableItem && !((ExpandableItem<?>) item).isExpanded()) {
            List<T> subs = subItems(item);
            ((ExpandableItem<?>) item).setExpanded(true);
            shown.addAll(position + 1, subs);
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, subs.size());
        }
    }

    public void collapse(int position) {
        T item = getItem(position);
        if (item instanceof ExpandableItem && ((ExpandableItem<?>) item).isExpanded()) {
            int count = subItems(item).size();
            ((ExpandableItem<?>) item).setExpanded(false);
            shown.subList(position + 1, Math.min(shown.size(), position + 1 + count)).clear();
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, count);
        }
    }

    /** Whether a filter is set; the stand-in has none. */
    public boolean hasFilter() {
        return false;
    }

    /** The filter set, of the given type; the stand-in has none. */
    public <F> F getFilter(Class<F> type) {
        return null;
    }

    /** Whether items animate while the list scrolls; off in the stand-in. */
    public boolean isAnimatingOnScroll() {
        return false;
    }

    public FlexibleAdapter<T> c(boolean on) {
        return this;
    }

    public FlexibleAdapter<T> d(boolean on) {
        return this;
    }

    public FlexibleAdapter<T> e(boolean on) {
        return this;
    }

    public FlexibleAdapter<T> f(boolean on) {
        return this;
    }

    public FlexibleAdapter<T> g(boolean on) {
        return this;
    }

    public FlexibleAdapter<T> h(boolean on) {
        return this;
    }

    public FlexibleAdapter<T> i(boolean on) {
        return this;
    }

    public FlexibleAdapter<T> m(int level) {
        return this;
    }
}
