/*
 * Shows one room record as a child row under an ApartmentHeaderItem. Its book button posts an
 * ApartmentHolder event with the record on the default EventBus. Binding fills the name, the
 * description (written into both subtitle and tip) and the price. Filtering matches against the
 * lowercased, trimmed name, and shouldRedraw asks the adapter to redraw only when the record ids
 * differ. SubItemViewHolder looks up the views, lifts activated rows to elevation 4 and fades rows
 * in while the list scrolls.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.event.ApartmentHolder;
import cn.telvobex.feparks.model.vo.resourcev5.ApartmentVO;

import java.util.List;

/**
 * Sub item of an apartment header, showing one room that can be booked.
 */
public class ApartmentSubItem extends ApartmentBaseItem
        implements eu.davidea.flexibleadapter.items.FilterableItem<String> {

    public ApartmentSubItem(ApartmentVO entity) {
        super(entity);
        this.setSelectable(true);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.res_v5_apartment_sub_item;
    }

    public SubItemViewHolder createViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
        return new SubItemViewHolder(view, adapter);
    }

    @Override
    public void onBindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder,
                               int position, List payloads) {
        bindViewHolder(adapter, (SubItemViewHolder) holder, position, payloads);
    }

    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.FlexibleItem> adapter, SubItemViewHolder holder, int position, List<Object> payloads) {
        if (adapter.hasFilter()) {
            // the context and the current filter text are read; the room binds the same with or without a filter
            holder.itemView.getContext();
            String filterText = adapter.getFilter(String.class);

        }
        holder.title.setText(entity.getName());
        holder.subtitle.setText(entity.getDescribe());
        holder.tip.setText(entity.getDescribe());
        holder.price.setText(entity.getPrice());
        // The listener is replaced on each bind, so the posted event always carries the entity
        // currently bound to this holder.
        holder.subBook.setOnClickListener(v -> {
            de.greenrobot.event.EventBus.getDefault().post(new ApartmentHolder(entity));
        });
    }

    @Override
    public boolean shouldRedraw(eu.davidea.flexibleadapter.items.FlexibleItem item) {
        ApartmentSubItem inItem = (ApartmentSubItem) item;
        // The cast assumes the compared item is also a sub item. Two items whose records both have
        // id "5" give false, so no redraw happens.
        return !entity.getId().equals(inItem.entity.getId());
    }

    @Override
    public boolean matchesFilter(String filter) {
        // Only the name is lowercased and trimmed, not the filter. The name " Room A " becomes
        // "room a", which the filter "room" matches but "Room" does not. A null name never
        // matches.
        return entity.getName() != null &&
                entity.getName().toLowerCase().trim().contains(filter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
        return createViewHolder(view, adapter);
    }

    @Override
    public String toString() {
        return "SubItem[" + super.toString() + "]";
    }

    /*
     * ViewHolder Generation ------------------------------------------------
     */

    /**
     * Provide a reference to the views for each data item.
     */
    static final class SubItemViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        public TextView title;
        public TextView subtitle;
        public TextView tip;
        public TextView price;
        public TextView subBook;

        public SubItemViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            title = view.findViewById(R.id.title);
            subtitle = view.findViewById(R.id.subtitle);
            tip = view.findViewById(R.id.tip);
            price = view.findViewById(R.id.price);
            subBook = view.findViewById(R.id.sub_book);
            adapter.isAnimatingOnScroll();
        }

        @Override
        public float getActivationElevation() {
            // Elevation applied while the row is activated.
            return 4.0F;
        }

        @Override
        public void addScrollAnimators(List<Animator> animators, int position, boolean isForward) {
            // Every row gets the same fade-in with zero delay, whatever its position or scroll
            // direction.
            eu.davidea.flexibleadapter.helpers.AnimatorHelper.addFadeIn(animators, this.itemView, 0);
        }
    }
}
