/*
 * Shows market items in a RecyclerView as rows with a name, an icon and a badge, and turns a row
 * click into navigation. Each click first commits a tracking event. Then elmEnable may open a
 * confirm dialog or send the URL at once, and otherwise isNotH5 picks which WidgetEvent goes to
 * the listener. Items flagged enterprise pass through handleEnterpriseItem, which forwards the
 * event or, for users whose type is not "1", launches it through WidgetEventBuilder marked as
 * having no right to use. The page, module, business, tag and type strings are read at bind and
 * click time, so set them before rows are bound.
 */
package cn.telvobex.feparks.function.main.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PolymorphicMarketItemBinding;
import cn.telvobex.feparks.function.main.base.IntentDataVo;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.function.main.base.WidgetPolymorphicCardMarketItem;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper.WidgetEventBuilder;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.dialog.ConfirmDialog;
import cn.telvobex.support.viewtracker.FEDataCommit;
import cn.telvobex.support.viewtracker.utils.TrackerUtils;

import java.util.ArrayList;
import java.util.List;

public final class MarketItemAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference and never copied, since both the constructor and setItems store the
     * caller's list. The RecyclerView only learns of changes to that list through notify calls.
     */
    private List<WidgetPolymorphicCardMarketItem> items;
    private String pageName;
    private String businessType;
    private String tags;

    public final String getBusinessType() {
        return businessType;
    }

    public final void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public final String getTags() {
        return tags;
    }

    public final void setTags(String tags) {
        this.tags = tags;
    }

    public final String getModuleType() {
        return moduleType;
    }

    public final void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getPageName() {
        return pageName;
    }

    public final void setPageName(String pageName) {
        this.pageName = pageName;
    }

    private String moduleType;
    private String type;
    private final Context context;

    public final Context getContext() {
        return context;
    }

    public final Integer getPosition() {
        return position;
    }

    /**
     * Starts at 0 and goes into each IntentDataVo built on click through getPosition. It is not
     * the row position given to bindItemViewHolder.
     */
    private Integer position;
    /**
     * May be null. Each use below checks it first, and with a null listener those paths send
     * nothing after tracking.
     */
    private final WidgetEventListener eventListener;
    /**
     * A null items argument leaves the fresh empty ArrayList in place, and clearing it changes
     * nothing. A non-null list is stored as is, so the caller's list backs the adapter.
     */
    public MarketItemAdapter(List<WidgetPolymorphicCardMarketItem> items, WidgetEventListener eventListener, Context context) {
        this.eventListener = eventListener;
        this.context = context;
        this.items = (List)((new ArrayList()));
        this.position = 0;
        if(items == null) {
            (this.items).clear();
        } else {
            this.items = items;
        }

    }

    public final WidgetEventListener getEventListener() {
        return eventListener;
    }

    /**
     * Clears the list held until now before swapping in itemDatas, unless it is the same list.
     * When that list came from the constructor, the caller's own list is emptied too. itemDatas
     * is also held by reference.
     */
    public final void setItems(List<WidgetPolymorphicCardMarketItem> itemDatas) {
        if (items != itemDatas) {
            items.clear();
        }
        items = itemDatas;
        notifyDataSetChanged();
    }

    /**
     * Inflates the item layout through data binding with attachToRoot false, because RecyclerView
     * adds the row view itself. viewType is ignored since every row uses one layout.
     */
    public MarketItemAdapter.MarketItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.widget_polymorphic_market_item, parent, false);
        View root = binding.getRoot();
        return new MarketItemAdapter.MarketItemViewHolder(root);
    }

    /**
     * Fills a new or recycled row for items.get(position) and installs its click handler. position
     * must be below getItemCount, or get throws.
     */
    public void bindItemViewHolder(MarketItemAdapter.MarketItemViewHolder holder, final int position) {
        final WidgetPolymorphicCardMarketItem item = this.items.get(position);
        // DataBindingUtil.bind returns the binding already on a reused row or creates one. When it
        // is null, nothing below runs for this row and no click listener is set.
        final PolymorphicMarketItemBinding binding = (PolymorphicMarketItemBinding)DataBindingUtil.bind(holder.itemView);
        if(binding != null) {
            binding.title.setText(item.getName());

            TextView title = binding.title;
            // The bound position is stored as the title's tag, replacing the tag left by the
            // previous item on a reused view.
            title.setTag(Integer.valueOf(position));
            // An empty or null icon sets a transparent color, so a reused row does not keep the
            // previous item's image. Otherwise the URL is resolved against the view and loaded
            // with img_loading as the placeholder.
            if(TextUtils.isEmpty(item.getIcon())) {
                binding.icon.setImageResource(R.color.transparent);
            } else {
                ImageLoader.displayImage(binding.icon, StyleUtils.resolveUrl((View)binding.icon, item.getIcon()), R.drawable.img_loading);
            }

            ImageView badge = binding.badge;
            // The badge is hidden first on every bind because views are reused. It is shown only
            // when hasNewsMsg is "1" and no subscript content is set.
            badge.setVisibility(View.GONE);
            if(StringUtils.isEqualNonEmpty(item.getHasNewsMsg(), "1") && StringUtils.isEmpty(item.getSubscriptContent())) {
                badge.setVisibility(View.VISIBLE);
            }

            TrackerUtils trackerUtils = TrackerUtils.INSTANCE;
            View root = binding.getRoot();
            // Registers the row for view tracking with the adapter's current strings and the item
            // name. Any field still null at this point is passed as null.
            trackerUtils.trackerView(root, this.pageName, this.moduleType, this.businessType, this.tags, item.getName());
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // The click event is committed before any branching, so a click is counted
                    // even when a dialog appears or nothing is sent.
                    FEDataCommit.Builder commitBuilder = new FEDataCommit.Builder();
                    FEDataCommit commit = commitBuilder.setPageName(MarketItemAdapter.this.getPageName()).setModuleType(MarketItemAdapter.this.getModuleType()).setBusiness_Type(MarketItemAdapter.this.getBusinessType()).setTags(MarketItemAdapter.this.getTags()).setTitle(item.getName()).create();
                    commit.commitClickEvent();
                    WidgetEvent event;
                    WidgetEventListener listener;
                    Context context;
                    String title;
                    String message;
                    // Switching on hashCode and then checking equals matches exact strings: 48 is
                    // "0", 49 is "1" and 1444 is "-1". A null elmEnable hashes as "" (0), matches
                    // no case and falls through to the isNotH5 routing, as does any other value or
                    // a hash match that fails equals.
                    switch(((item.getElmEnable()) == null ? "": item.getElmEnable()).hashCode()) {
                        // "0" shows the no-order dialog, whose OK button still sends the URL.
                        // Returning here skips the enterprise check and the isNotH5 routing.
                        case 48:
                            if((item.getElmEnable()).equals("0")) {
                                context = MarketItemAdapter.this.getContext();
                                title = context.getString(R.string.no_order_enterprise);
                                context = MarketItemAdapter.this.getContext();
                                message = context.getString(R.string.no_order_enterprise_msg);
                                MarketItemAdapter.this.showConfirmDialog(title, message, item);
                                return;
                            }
                            break;
                        // "1" sends the URL with item code "50" straight away, ahead of the
                        // enterprise check and the isNotH5 routing.
                        case 49:
                            if((item.getElmEnable()).equals("1")) {
                                listener = MarketItemAdapter.this.getEventListener();
                                if(listener != null) {
                                    String itemCode = String.valueOf(50);
                                    String url = item.getUrl();
                                    listener.onWidgetEvent(new WidgetEvent(null, url, itemCode, null, null, null, null, 0, 0, null, null, 0, null, null, 0, null, null, false, 262137, null));
                                }

                                return;
                            }
                            break;
                        // "-1" shows the no-bind dialog, which behaves like the "0" case apart
                        // from its strings.
                        case 1444:
                            if((item.getElmEnable()).equals("-1")) {
                                context = MarketItemAdapter.this.getContext();
                                title = context.getString(R.string.no_bind_enterprise);
                                context = MarketItemAdapter.this.getContext();
                                message = context.getString(R.string.no_bind_enterprise_msg);
                                MarketItemAdapter.this.showConfirmDialog(title, message, item);
                                return;
                            }
                            break;
                    }

                    String itemCode;
                    // Same hashCode-then-equals pattern for isNotH5: 48 is "0", 49 is "1", 50 is
                    // "2" and 51 is "3". break label156 leaves the switch when equals fails, so a
                    // null, other or colliding value sends nothing.
                    label156:
                    switch(((item.isNotH5()) == null? "":item.isNotH5()).hashCode())
                    {
                        case 48:
                            if(!(item.isNotH5()).equals("0")){
                                break label156;
                            }
                            MarketItemAdapter adapter = MarketItemAdapter.this;
                            WidgetPolymorphicCardMarketItem clickedItem = item;
                            View rootView = binding.getRoot();
                            Context rootContext = rootView.getContext();
                            // handleEnterpriseItem returns true once it has dispatched an
                            // enterprise item itself, so only other items reach the listener call
                            // below.
                            if(adapter.handleEnterpriseItem(clickedItem, rootContext)) {
                                return;
                            }

                            // For "0" the URL goes out with code "50" plus intent data built from
                            // type, pageName and position.
                            listener = MarketItemAdapter.this.getEventListener();
                            if(listener != null){
                                itemCode = String.valueOf(50);
                                WidgetEvent pageEvent = new WidgetEvent(null, item.getUrl(), itemCode, (new IntentDataVo.Builder()).setType(MarketItemAdapter.this.getType()).setPageName(MarketItemAdapter.this.getPageName()).setPosition(MarketItemAdapter.this.getPosition()).build(), null, null, null, 0, 0, null, null, 0, null, null, 0, null, null, false, 262129, null);
                                listener.onWidgetEvent(pageEvent);
                            }
                            break;
                        case 49:
                            if(!(item.isNotH5()).equals("1")){
                                break label156;
                            }
                            adapter = MarketItemAdapter.this;
                            clickedItem = item;
                            rootView = binding.getRoot();
                            rootContext = rootView.getContext();
                            if(adapter.handleEnterpriseItem(clickedItem, rootContext)) {
                                return;
                            }

                            listener = MarketItemAdapter.this.getEventListener();
                            if(listener != null) {
                                itemCode = String.valueOf(50);
                                // openkey is appended with "&" when the URL already contains "?"
                                // and with "?" otherwise. For example, "p?a=1" becomes
                                // "p?a=1&openkey=…" and "p" becomes "p?openkey=…".
                                event = new WidgetEvent(null, item.getUrl() + (item.getUrl() != null && item.getUrl().contains("?") ? "&" : "?") + "openkey=" + OpenKeyUtils.getEncodedOpenKey(), itemCode, null, null, null, null, 0, 0, null, null, 0, null, null, 0, null, null, false, 262137, null);
                                listener.onWidgetEvent(event);
                            }
                            break;
                        case 50:
                            if(!(item.isNotH5()).equals("2")){
                                break label156;
                            }
                            // A URL equal to "1000" is sent in the item-code slot together with
                            // the item's paseId and "0". This happens before, and without, the
                            // enterprise check.
                            if(String.valueOf(1000).equals(item.getUrl())){
                                listener = MarketItemAdapter.this.getEventListener();
                                if(listener != null) {
                                    String url = item.getUrl();
                                    String paseId = item.getPaseId();
                                    IntentDataVo intentData = (new IntentDataVo.Builder()).setType(MarketItemAdapter.this.getType()).setPageName(MarketItemAdapter.this.getPageName()).setPosition(MarketItemAdapter.this.getPosition()).build();
                                    listener.onWidgetEvent(new WidgetEvent(paseId, null, url, intentData, null, "0", null, 0, 0, null, null, 0, null, null, 0, null, null, false, 262098, null));
                                }

                                return;
                            }

                            adapter = MarketItemAdapter.this;
                            clickedItem = item;
                            rootView = binding.getRoot();
                            rootContext = rootView.getContext();
                            if(adapter.handleEnterpriseItem(clickedItem, rootContext)) {
                                return;
                            }


                            // For other "2" items the URL also goes into the item-code slot, not
                            // the URL slot, with intent data attached.
                            listener = MarketItemAdapter.this.getEventListener();
                            if(listener != null) {
                                IntentDataVo intentData = (new IntentDataVo.Builder()).setType(MarketItemAdapter.this.getType()).setPageName(MarketItemAdapter.this.getPageName()).setPosition(MarketItemAdapter.this.getPosition()).build();
                                event = new WidgetEvent(null, null, item.getUrl(), intentData, null, null, null, 0, 0, null, null, 0, null, null, 0, null, null, false, 262131, null);
                                listener.onWidgetEvent(event);
                            }
                            break;
                        case 51:
                            if(!(item.isNotH5()).equals("3")){
                                break label156;
                            }
                            adapter = MarketItemAdapter.this;
                            clickedItem = item;
                            rootView = binding.getRoot();
                            rootContext = rootView.getContext();
                            if(adapter.handleEnterpriseItem(clickedItem, rootContext)) {
                                return;
                            }

                            listener = MarketItemAdapter.this.getEventListener();
                            if(listener != null) {
                                // "3" uses item code "1001" instead of "50" and attaches no intent
                                // data.
                                itemCode = String.valueOf(1001);
                                event = new WidgetEvent(null, item.getUrl(), itemCode, null, null, null, null, 0, 0, null, null, 0, null, null, 0, null, null, false, 262137, null);
                                listener.onWidgetEvent(event);
                            }
                            break;
                    }
                }
            });
        }

    }

    /**
     * 处理企业身份限制
     */
    private final boolean handleEnterpriseItem(WidgetPolymorphicCardMarketItem item, Context context) {
        // Returns false and does nothing unless isEnterprise is exactly 1. Otherwise it dispatches
        // the item itself and returns true, so callers must stop their own dispatch.
        Integer isEnterprise = item.isEnterprise();
        if (null == isEnterprise || isEnterprise != 1) {
            return false;
        }
        UserVO user = UserManager.getInstance().getUser();
        // Only users whose type is "1" get the event through the listener. For "2" items the URL
        // is the item code and intent data is attached; for every other isNotH5 value it is a URL
        // with code "1001", with no openkey or code "50" as on the non-enterprise paths.
        if (TextUtils.equals(user.getUserType(), "1")) {
            if (TextUtils.equals(item.isNotH5(), "2")) {
                WidgetEventListener listener = this.eventListener;
                if (listener != null) {
                    String itemCode = item.getUrl();
                    IntentDataVo intentData = (new IntentDataVo.Builder()).setType(this.type).setPageName(this.pageName).setPosition(this.position).build();
                    WidgetEvent widgetEvent = new WidgetEvent(null, null, itemCode, intentData, null, null, null, 0, 0, null, null, 0, null, null, 0, null, null, false, 262131, null);
                    listener.onWidgetEvent(widgetEvent);
                }

                return true;
            } else {
                WidgetEventListener listener = this.eventListener;
                if (listener != null) {
                    String itemCode = String.valueOf(1001);
                    WidgetEvent widgetEvent = new WidgetEvent(null, item.getUrl(), itemCode, null, null, null, null, 0, 0, null, null, 0, null, null, 0, null, null, false, 262137, null);
                    listener.onWidgetEvent(widgetEvent);
                }

                return true;
            }
        } else {
            // Any other user type, null included, gets the code "1001" event launched through
            // WidgetEventBuilder on the clicked view's context with setNoRightUse(true). The
            // adapter's listener is not called.
            String itemCode = String.valueOf(1001);
            WidgetEvent widgetEvent = new WidgetEvent(null, item.getUrl(), itemCode, null, null, null, null, 0, 0, null, null, 0, null, null, 0, null, null, false, 262137, null);
            WidgetEventBuilder builder = new WidgetEventBuilder(context);
            builder.setWidgetEvent(widgetEvent).setNoRightUse(Boolean.valueOf(true)).launch();
            return true;
        }
    }

    /**
     * Builds the confirm dialog on the adapter's context: Cancel sends nothing, and OK sends the
     * item's URL with intent data.
     */
    private void showConfirmDialog(String title,String message, final WidgetPolymorphicCardMarketItem item) {
        ConfirmDialog.Builder builder = (new ConfirmDialog.Builder(this.context)).setTitle(title).setContent(message);
        // Title size 15, content size 14 and a gray content color are set before the buttons are
        // added.
        builder = builder.setTitleSize(15.0F).setContentSize(14.0F).setContentColor(Color.parseColor("#8B8B8C"));
        Context context = this.context;

        String buttonText = context.getString(R.string.cancel);
        // Cancel gets the shared no-op listener, so choosing it sends no event.
        NoOpClickListener cancelListener = NoOpClickListener.INSTANCE;
        builder = builder.setNegativeButton(buttonText, (DialogInterface.OnClickListener)cancelListener);
        context = this.context;

        buttonText = context.getString(R.string.ok);
        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                String itemCode = String.valueOf(50);
                // The code is "1001" only when isNotH5 is exactly "3" and "50" otherwise, so a
                // confirmed "3" item gets the same code as its direct click path.
                String code = StringUtils.isEqualNonEmpty(item.isNotH5(), "3") ? String.valueOf(1001) : itemCode;
                WidgetEventListener listener = MarketItemAdapter.this.getEventListener();
                if (listener != null) {
                    listener.onWidgetEvent(new WidgetEvent(null, item.getUrl(), code, (new IntentDataVo.Builder()).setType(MarketItemAdapter.this.getType()).setPageName(MarketItemAdapter.this.getPageName()).setPosition(MarketItemAdapter.this.getPosition()).build(), null, null, null, 0, 0, null, null, 0, null, null, 0, null, null, false, 262129, null));
                }
            }
        };
        builder.setPositiveButton(buttonText, okListener).create().show();
    }

    @Override
    public int getItemCount() {
        // items is null after setItems(null), so the count falls back to 0 instead of throwing.
        List<WidgetPolymorphicCardMarketItem> items = this.items;
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MarketItemViewHolder.
        bindItemViewHolder((MarketItemAdapter.MarketItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) createItemViewHolder(parent, viewType);
    }

    /**
     * Holds only the row view. The binding is looked up again from itemView on every bind.
     */
    public static final class MarketItemViewHolder extends RecyclerView.ViewHolder {
        public MarketItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
