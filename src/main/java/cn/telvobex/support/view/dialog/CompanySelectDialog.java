/*
 * Shows a bottom sheet that lists companies or parks in a RecyclerView and reports the tapped
 * row's position to a callback supplied by the caller. The constructor stores the list and
 * callback, inflates the sheet layout and hands it to initViews. initViews builds the ItemAdapter
 * and reads the first item's type into the shared selectedType field, which sets the title, picks
 * the footer button and, in the adapter, decides whether rows show a type label. A row tap moves
 * the adapter's highlighted position, redraws the list, then goes through selectItem, which
 * dismisses the sheet before invoking the callback. When the sheet is not cancelable, the footer
 * button only shows a toast.
 */
package cn.telvobex.support.view.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.utils.ToastUtils;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CompanySelectDialog extends BottomSheetDialog {
    private final int dialogMode;
    private final List<DialogItem> items;
    /**
     * Also passed to setCancelable and setCanceledOnTouchOutside in the constructor, so when false
     * the sheet's own controls close it only through a row tap.
     */
    private final boolean cancelable;
    private final Function1<Integer, Unit> onItemSelected;
    /**
     * Type of the first item, set in initViews: 1 selects the park title and the cancel button,
     * and 2 turns on the per-row type label in the adapter.
     */
    private int selectedType;
    private ItemAdapter adapter;

    /**
     * Shared by both footer buttons. It closes the sheet when cancelable; otherwise it keeps the
     * sheet open and shows a toast asking the user to pick a park (type 1) or a company (any other
     * type).
     */
    private final void handleDismissClick() {
        if(this.cancelable) {
            this.dismiss();
        } else {
            ToastUtils.showToast(this.selectedType == 1?"您需要先选择园区":"您需要先选择企业");
        }

    }

    /**
     * Dismisses first and then passes the position to the caller, so the callback runs while the
     * sheet is already closing. The position indexes the items list.
     */
    private final void selectItem(int position) {
        this.dismiss();
        this.onItemSelected.invoke(Integer.valueOf(position));
    }

    private final void initViews(View view) {
        RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recycler_iew);
        if(recyclerView != null) {
            // Orientation 1 is vertical, and the list is not reversed.
            recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(this.getContext(), 1, false)));
        }

        // The adapter receives the dialog's own items list, so the selected flags it writes land
        // on the same DialogItem objects the caller passed in.
        this.adapter = new ItemAdapter(this.items, new Function1<Integer, Unit>() {
            public final void select(int position) {
                CompanySelectDialog.this.selectItem(position);
            }

            @Override
            public Unit invoke(Integer position) {
                this.select(position.intValue());
                return Unit.INSTANCE;
            }
        });
        if(recyclerView != null) {
            recyclerView.setAdapter((RecyclerView.Adapter)this.adapter);
        }

        // Requires a non-empty list, because get(0) throws on an empty one. Only the first item's
        // type is read, so a mixed list is styled entirely by it.
        this.selectedType = this.items.get(0).getType();
        TextView titleView = (TextView)view.findViewById(R.id.tv_name);
        TextView cancelView = (TextView)view.findViewById(R.id.tv_cancel);
        TextView okView = (TextView)view.findViewById(R.id.tv_ok);
        // Type 1 gets the park title and the cancel button; any other type gets the workbench
        // title and the OK button. Both buttons end in handleDismissClick, so they differ only in
        // which view is shown.
        if(this.selectedType == 1) {
            if(titleView != null) {
                titleView.setText((CharSequence)"切换集团园区");
            }

            cancelView.setVisibility(View.VISIBLE);
            okView.setVisibility(View.GONE);
        } else {
            if(titleView != null) {
                titleView.setText((CharSequence)"切换工作台");
            }

            okView.setVisibility(View.VISIBLE);
            cancelView.setVisibility(View.GONE);
        }

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CompanySelectDialog.this.handleDismissClick();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CompanySelectDialog.this.handleDismissClick();
            }
        });
    }

    /**
     * Fields are assigned before initViews because it reads items. cancelable is applied to
     * back-press and outside-touch handling. The view is inflated with no parent, so its root
     * layout attributes are ignored until setContentView attaches it.
     */
    public CompanySelectDialog(Context context, int themeResId, int dialogMode, List<DialogItem> items, boolean cancelable, Function1<? super Integer, Unit> itemClick) {
        super(context, themeResId);
        this.dialogMode = dialogMode;
        this.items = items;
        this.cancelable = cancelable;
        this.onItemSelected = (Function1<Integer, Unit>)itemClick;
        this.setCancelable(this.cancelable);
        this.setCanceledOnTouchOutside(this.cancelable);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_gongzuotai_bottom_dialog, (ViewGroup)null, false);
        if(contentView == null) {
            throw new NullPointerException();
        }

        this.setContentView(contentView);
        this.initViews(contentView);
    }

    /**
     * Binds DialogItem rows and tracks the tapped row. selectedPosition is -1 until the first tap,
     * and while it is -1 each row shows its item's own selected flag.
     */
    public final class ItemAdapter extends RecyclerView.Adapter {
        private final Function1<Integer, Unit> onItemClick;
        private List<DialogItem> items;
        private int selectedPosition;

        public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gongzuotai_company_dialog, parent, false);
            return new ItemViewHolder(itemView);
        }

        /**
         * Fills one row in three steps: the logo, then the type label, then the name and check
         * mark.
         */
        public void bindItemView(ItemViewHolder holder, int position) {
            // The labeled block lets a successfully requested logo break out past the fallback
            // below; a null or empty logo falls through and the image is hidden.
            bindLogo: {
                if(this.items.get(position).getLogo() != null) {
                    String logo = this.items.get(position).getLogo();
                    if(logo == null) {
                        throw new NullPointerException();
                    }

                    boolean hasLogo = ((CharSequence)logo).length() > 0;
                    if(hasLogo) {
                        // Glide loads the logo string into the image view and shows the default
                        // icon as a placeholder while loading.
                        DrawableRequestBuilder<String> request = Glide.with(holder.itemView.getContext()).load(this.items.get(position).getLogo()).placeholder(R.drawable.default_icon);
                        View itemView = holder.itemView;
                        request.into((ImageView)itemView.findViewById(R.id.iv_company_logo));
                        itemView = holder.itemView;
                        ImageView logoView = (ImageView)itemView.findViewById(R.id.iv_company_logo);
                        logoView.setVisibility(View.VISIBLE);
                        break bindLogo;
                    }
                }

                View itemView = holder.itemView;
                ImageView logoView = (ImageView)itemView.findViewById(R.id.iv_company_logo);
                logoView.setVisibility(View.GONE);
            }

            View itemView;
            TextView typeView;
            // Type labels appear only when the dialog's first item was type 2. Otherwise the label
            // is INVISIBLE, which keeps its space in the row.
            if(CompanySelectDialog.this.selectedType == 2) {
                itemView = holder.itemView;
                typeView = (TextView)itemView.findViewById(R.id.tv_type);
                typeView.setVisibility(View.VISIBLE);
                itemView = holder.itemView;
                typeView = (TextView)itemView.findViewById(R.id.tv_type);
                typeView.setText((CharSequence)this.items.get(position).getEnterpriseTypeName());
                String typeName = this.items.get(position).getEnterpriseTypeName();
                // 按类型名称设置标签背景
                if(typeName != null) {
                    // The hash comparisons only narrow the choice, as a string switch does. Each
                    // branch still checks equals against one of three names before setting a
                    // background, and any other name leaves the background unchanged.
                    int typeHash = typeName.hashCode();
                    if(typeHash != 646969) {
                        if(typeHash != 701873) {
                            if(typeHash == 711149 && typeName.equals("园区")) {
                                itemView = holder.itemView;
                                ((TextView)itemView.findViewById(R.id.tv_type)).setBackgroundResource(R.drawable.title_icon_bg2);
                            }
                        } else if(typeName.equals("商户")) {
                            itemView = holder.itemView;
                            ((TextView)itemView.findViewById(R.id.tv_type)).setBackgroundResource(R.drawable.title_icon_bg4);
                        }
                    } else if(typeName.equals("企业")) {
                        itemView = holder.itemView;
                        ((TextView)itemView.findViewById(R.id.tv_type)).setBackgroundResource(R.drawable.title_icon_bg3);
                    }
                }
            } else {
                itemView = holder.itemView;
                typeView = (TextView)itemView.findViewById(R.id.tv_type);
                typeView.setVisibility(View.INVISIBLE);
            }

            itemView = holder.itemView;
            TextView companyView = (TextView)itemView.findViewById(R.id.tv_company);
            companyView.setText((CharSequence)this.items.get(position).getName());
            // Once a row has been tapped, binding overwrites each item's selected flag, making it
            // true only at selectedPosition. For example, after a tap on position 2, binding rows
            // 0 to 3 sets false, false, true, false, and those flags stay on the items.
            if(this.selectedPosition != -1) {
                boolean selected;
                if(position == this.selectedPosition) {
                    selected = true;
                } else {
                    selected = false;
                }

                this.items.get(position).setSelected(selected);
            }

            itemView = holder.itemView;
            ImageView selectView = (ImageView)itemView.findViewById(R.id.iv_select);
            int visibility;
            // The check mark uses INVISIBLE rather than GONE, so its space is kept whether or not
            // the row is selected.
            if(this.items.get(position).isSelected()) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.INVISIBLE;
            }

            selectView.setVisibility(visibility);
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        /**
         * The cast holds because onCreateViewHolder creates only ItemViewHolder instances.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            this.bindItemView((ItemViewHolder)holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return (RecyclerView.ViewHolder)this.createItemViewHolder(parent, viewType);
        }

        /**
         * Starts with no tapped row (-1), so the initial check marks come from the items' selected
         * flags.
         */
        public ItemAdapter(List<DialogItem> data, Function1<? super Integer, Unit> itemClick) {
            super();
            this.items = data;
            this.onItemClick = (Function1<Integer, Unit>)itemClick;
            this.selectedPosition = -1;
        }

        public final class ItemViewHolder extends RecyclerView.ViewHolder {
            public ItemViewHolder(View itemView) {
                super(itemView);
                // On a tap, the listener records the row and redraws every row so the old check
                // mark clears and the new one shows. It then notifies the dialog, which dismisses
                // the sheet and calls the caller's callback with the same position.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        ItemAdapter.this.selectedPosition = ItemViewHolder.this.getLayoutPosition();
                        ItemAdapter.this.notifyDataSetChanged();
                        ItemAdapter.this.onItemClick.invoke(Integer.valueOf(ItemViewHolder.this.getLayoutPosition()));
                    }
                });
            }
        }
    }

    /**
     * Value object for one row. Within this class, selected is the only field changed after
     * construction, and the adapter is what changes it.
     */
    public static final class DialogItem {
        private int type;
        private boolean selected;
        private final String name;
        private final String logo;
        private final String enterpriseTypeName;

        public final int getType() {
            return this.type;
        }

        public final void setSelected(boolean selected) {
            this.selected = selected;
        }

        public final boolean isSelected() {
            return this.selected;
        }

        public final String getName() {
            return this.name;
        }

        public final String getLogo() {
            return this.logo;
        }

        public final String getEnterpriseTypeName() {
            return this.enterpriseTypeName;
        }

        public DialogItem(int type, boolean select, String name, String logo, String enterprisetypename) {
            this.type = type;
            this.selected = select;
            this.name = name;
            this.logo = logo;
            this.enterpriseTypeName = enterprisetypename;
        }

        @Override
        public boolean equals(Object other) {
            if(this != other) {
                if(other instanceof DialogItem) {
                    DialogItem item = (DialogItem)other;
                    if(this.type == item.type && this.selected == item.selected && Intrinsics.areEqual((Object)this.name, (Object)item.name) && Intrinsics.areEqual((Object)this.logo, (Object)item.logo) && Intrinsics.areEqual((Object)this.enterpriseTypeName, (Object)item.enterpriseTypeName)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int typeHash = this.type * 31;
            int selectedHash = this.selected ? 1 : 0;
            if(selectedHash != 0) {
                selectedHash = 1;
            }

            int result = (typeHash + selectedHash) * 31;
            String value = this.name;
            int valueHash;
            if(value != null) {
                valueHash = value.hashCode();
            } else {
                valueHash = 0;
            }

            result = (result + valueHash) * 31;
            value = this.logo;
            if(value != null) {
                valueHash = value.hashCode();
            } else {
                valueHash = 0;
            }

            result = (result + valueHash) * 31;
            value = this.enterpriseTypeName;
            if(value != null) {
                valueHash = value.hashCode();
            } else {
                valueHash = 0;
            }

            return result + valueHash;
        }

        @Override
        public String toString() {
            return "BottomDialogBean(type=" + this.type + ", select=" + this.selected + ", name=" + this.name + ", logo=" + this.logo + ", enterprisetypename=" + this.enterpriseTypeName + ")";
        }
    }
}
