/*
 * Shows one apartment record as an expandable header row in a FlexibleAdapter list, with the
 * record's rooms attached as sub items. The constructor makes the row selectable, visible,
 * expanded and not draggable, and addSubItem builds the sub-item list on first use. When the row
 * is bound, it fills in the image, name, description and price. It then shows either a booking
 * button or an expand arrow, depending on whether the record has sub rooms. Booking posts an
 * ApartmentHolder event for the record on the default EventBus, while the arrow and the row
 * wrapper toggle expansion through the nested HeaderViewHolder.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.event.ApartmentHolder;
import cn.telvobex.feparks.model.vo.resourcev5.ApartmentVO;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable header item for an apartment; its rooms are added as sub items.
 */

public class ApartmentHeaderItem extends ApartmentBaseItem
        implements eu.davidea.flexibleadapter.items.HeaderItem, eu.davidea.flexibleadapter.items.ExpandableItem {

    /**
     * Expansion state that the adapter reads through isExpanded; the constructor sets it to true,
     * so a new header starts open.
     */
    private boolean expanded = false;
    /**
     * Stays null until the first addSubItem call, so getSubItems returns null rather than an empty
     * list for a header without rooms.
     */
    private List<ApartmentSubItem> subItems;

    public ApartmentHeaderItem(ApartmentVO entity) {
        super(entity);
        this.setSelectable(true);
        setHidden(false);
        setExpanded(true);
        setDraggable(false);
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public List<ApartmentSubItem> getSubItems() {
        return subItems;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.res_v5_apartment_top_item;
    }

    public HeaderViewHolder createViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
        return new HeaderViewHolder(view, adapter);
    }

    @Override
    public void onBindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder,
                               int position, List payloads) {
        bindViewHolder(adapter, (HeaderViewHolder) holder, position, payloads);
    }

    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, HeaderViewHolder holder, int position, List payloads) {

        // The payloads only affect the log message; every bind below redraws all fields whether or
        // not a payload came in.
        if (payloads.size() > 0) {
            Log.d(getClass().getSimpleName(), "ExpandableHeaderItem Payload " + payloads + " - ");
        } else {
            Log.d(getClass().getSimpleName(), "ExpandableHeaderItem NoPayload - " );
        }

        // Images holds a comma-separated list and only its first entry is shown, e.g.
        // "a.jpg,b.jpg" loads "a.jpg". When the list is empty the load is skipped, and the image
        // view keeps what it already showed.
        if (StringUtils.isNotEmpty(getEntity().getImages())){
            String url = getEntity().getImages().split(",")[0];
            ImageLoader.displayImage(holder.image, (Object) url);
        }

        holder.title.setText(getEntity().getName());
        holder.subtitle.setText(getEntity().getDescribe());
        // Appending an empty string turns the price into text, whatever type the getter returns.
        holder.price.setText(getEntity().getPrice() + "");

        // A record with at least one sub room gets the expand arrow and no booking button. A null
        // or empty room list gets the booking button instead, so only rows without rooms can be
        // booked from the header.
        if (getEntity().getSubRooms() != null && getEntity().getSubRooms().size() > 0){
            holder.topBook.setVisibility(View.GONE);
            holder.iconDown.setVisibility(View.VISIBLE);
        }else {
            holder.iconDown.setVisibility(View.GONE);
            holder.topBook.setVisibility(View.VISIBLE);
        }

        // The listeners are set again on every bind, so a recycled holder always acts on the
        // entity bound last.
        holder.topBook.setOnClickListener(v -> {
            de.greenrobot.event.EventBus.getDefault().post(new ApartmentHolder(getEntity()));
        });

        // The arrow and the whole wrapper both toggle expansion, so a tap anywhere on the row
        // opens or closes its rooms.
        holder.iconDown.setOnClickListener(v -> holder.toggleExpansion());
        holder.wrap.setOnClickListener(v -> holder.toggleExpansion());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
        return createViewHolder(view, adapter);
    }

    public void addSubItem(ApartmentSubItem apartmentSubItem) {
        // The list is created on the first call; later calls append in call order, and that order
        // is the order of the room rows.
        if (subItems == null) {
            this.subItems = new ArrayList<>();
        }
        subItems.add(apartmentSubItem);
    }

    @Override
    public int getExpansionLevel() {
        // Level 0 marks this as a top-level expandable item with no parent.
        return 0;
    }

    @Override
    public String toString() {
        return "ExpandableHeaderItem[" + super.toString() + "//SubItems" + subItems + "]";
    }

    /**
     * ViewHolder of the expandable apartment header.
     */
    static class HeaderViewHolder extends eu.davidea.viewholders.ExpandableViewHolder {

        ImageView image;
        TextView title;
        TextView subtitle;
        TextView price;
        ImageView iconDown;
        TextView topBook;
        View wrap;

        HeaderViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter, true);

            image = view.findViewById(R.id.item_img);
            title = view.findViewById(R.id.title);
            subtitle = view.findViewById(R.id.subtitle);
            price = view.findViewById(R.id.price);
            iconDown = view.findViewById(R.id.icon_down);
            topBook = view.findViewById(R.id.top_book);
            wrap = view.findViewById(R.id.wrap);
            // The header spans the full width when the list uses a grid or staggered layout.
            setFullSpan(true);
        }

        @Override
        protected void expand(int position) {
            super.expand(position);
        }

        @Override
        protected void collapse(int position) {
            super.collapse(position);
        }

        /**
         * Together with the next three overrides, a click expands or collapses the header and a
         * long click collapses it. The row keeps its selected state when it expands.
         */
        @Override
        protected boolean expandsOnClick() {
            return true;
        }

        @Override
        protected boolean collapsesOnClick() {
            return true;
        }

        @Override
        protected boolean collapsesOnLongClick() {
            return true;
        }

        @Override
        protected boolean staysSelectedOnExpand() {
            return true;
        }

        @Override
        protected void toggleExpansion() {
            super.toggleExpansion();
        }
    }
}
