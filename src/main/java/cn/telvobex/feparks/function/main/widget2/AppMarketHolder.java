/*
 * Shows the app-market widget as a paged grid of app entries and turns taps on them into widget
 * events. bind stores the widget config, then applyData merges its items with an API app list held
 * in a static field shared by all holders. computeLayout sizes the grid, fillGrid refills the
 * shared items list, computeScrollMode picks a scroll mode, and setupRecycler hands that list to a
 * PageRecyclerView adapter; they must run in that order, since each reads fields the one before
 * sets. ItemHolder reads the same items list by layout position and routes a tap first by its
 * elmEnable flag, then by its notH5 value, to a confirm dialog or a WidgetEventListener event.
 */
package cn.telvobex.feparks.function.main.widget2;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AppMarketBinding;
import cn.telvobex.feparks.function.main.adapter.GridSpacingDecoration;
import cn.telvobex.feparks.function.main.adapter.WidgetEventListener;
import cn.telvobex.feparks.function.main.base.IntentDataVo;
import cn.telvobex.feparks.function.main.base.ScrollType;
import cn.telvobex.feparks.function.main.base.WidgetAppMarket;
import cn.telvobex.feparks.function.main.base.WidgetAppMarketItem;
import cn.telvobex.feparks.function.main.base.WidgetAppMarketParams;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.feparks.model.vo.gongzuotai.ApplyMarketV2Response;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.dialog.confirm.ConfirmDialogBuilder;
import cn.telvobex.support.view.gridrecyclerview.PageRecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用市场
 */
public final class AppMarketHolder extends WidgetHolder<WidgetAppMarket, AppMarketBinding> {
    /**
     * Single factory instance; its constructor is private, so holders are made only through
     * create.
     */
    public static final AppMarketFactory FACTORY = new AppMarketFactory();
    /**
     * Per-cell view holder that reads the outer holder's items list, so a cell's position indexes
     * the reordered grid list built by fillGrid, not the API or config order.
     */
    public final class ItemHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private ImageView badge;
        private TextView title;
        /**
         * Passed as the IntentDataVo type in every event built here with intent data.
         */
        private final String pageKey = "appMarket";
        /**
         * Last tapped position, -1 until the first tap; the confirm dialog's OK button reads it
         * after the click handler has returned.
         */
        private int position = -1;

        public ItemHolder(View itemView) {
            super(itemView);
            icon = (ImageView)itemView.findViewById(R.id.iv);
            badge = (ImageView)itemView.findViewById(R.id.iv_badge);
            title = (TextView)itemView.findViewById(R.id.tv);
            itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The layout position is the cell's index as currently shown, which is
                        // what indexes items.
                        onItemClicked(getLayoutPosition());
                    }
                }
            );
        }

        /**
         * Checks elmEnable first: "0" and "-1" open a confirm dialog with their own messages, and
         * "1" sends the URL at once. Any other value, or null, falls through to the notH5
         * dispatch. Each notH5 branch builds a WidgetEvent whose slots differ per case, and a null
         * listener drops the tap without any event.
         */
        private void onItemClicked(int position) {
            IntentDataVo vo;
            WidgetEvent evt;
            // Saved before any dialog opens, because showConfirm's OK button builds its event
            // later from this field.
            this.position = position;
            WidgetAppMarketItem item = AppMarketHolder.this.items.get(getLayoutPosition());
            String elmEnable = item.getElmEnable();
            if(elmEnable != null) switch(elmEnable) {
                case "0": {
                    String dialogTitle = this.itemView.getContext().getString(R.string.no_order_enterprise);
                    String dialogContent = this.itemView.getContext().getString(R.string.no_order_enterprise_msg);
                    Context ctx = this.itemView.getContext();
                    this.showConfirm(ctx, dialogTitle, dialogContent, item);
                    return;
                }
                case "1": {
                    WidgetEventListener listener = AppMarketHolder.this.getListener();
                    if(listener != null) {
                        // Sends the item's URL as it is, with no intent data and no open key.
                        evt = new WidgetEvent(null, item.getUrl(), String.valueOf(50), null, null, null, null, 0, 0, null, null, 0, null, null, 0, null, null, false, 262137, null);
                        listener.onWidgetEvent(evt);
                    }
                    return;
                }
                case "-1": {
                    String dialogTitle = this.itemView.getContext().getString(R.string.no_bind_enterprise);
                    String dialogContent = this.itemView.getContext().getString(R.string.no_bind_enterprise_msg);
                    Context ctx = this.itemView.getContext();
                    this.showConfirm(ctx, dialogTitle, dialogContent, item);
                    return;
                }
                default:
                    break;
            }
            // notH5 decides how the URL is sent on; a null or unlisted value sends nothing.
            String notH5 = item.isNotH5();
            if(notH5 != null) {
                switch(notH5) {
                    case "0": {
                        Context ctx = this.itemView.getContext();
                        // isBlocked returns false for every item, so in the shown code this check
                        // never stops a tap.
                        if(this.isBlocked(item, ctx)) {
                            return;
                        }

                        WidgetEventListener listener = AppMarketHolder.this.getListener();
                        if(listener != null) {
                            String url = item.getUrl();
                            // The intent data records this widget's key, the page name and the
                            // tapped position.
                            vo = (new IntentDataVo.Builder())
                                    .setType(this.pageKey)
                                    .setPageName(AppMarketHolder.this.getPageName())
                                    .setPosition(position)
                                    .build();
                            evt = new WidgetEvent(null, url, String.valueOf(50), vo, null, null, null, 0, 0, null, null, 0, null, null, 0, null, null, false, 262129, null);
                            listener.onWidgetEvent(evt);
                        }
                        break;
                    }
                    case "1": {
                        Context ctx = this.itemView.getContext();
                        if(this.isBlocked(item, ctx)) {
                            return;
                        }

                        WidgetEventListener listener = AppMarketHolder.this.getListener();
                        if(listener != null) {
                            // The encoded open key is appended as a query parameter, after "?" or,
                            // when the URL already has a query, after "&".
                            String baseUrl = item.getUrl();
                            String urlWithKey = baseUrl + (baseUrl != null && baseUrl.contains("?") ? "&" : "?") + "openkey=" + OpenKeyUtils.getEncodedOpenKey();
                            evt = new WidgetEvent(null, urlWithKey, String.valueOf(50), null, null, null, null, 0, 0, null, null, 0, null, null, 0, null, null, false, 262137, null);
                            listener.onWidgetEvent(evt);
                        }
                        break;
                    }
                    case "2": {
                        // A URL equal to the text "1000" takes its own route: the event carries
                        // the item's page id in the first slot and "0" in the sixth, and the
                        // isBlocked check is skipped.
                        if(String.valueOf(1000).equals(item.getUrl())) {
                            WidgetEventListener listener = AppMarketHolder.this.getListener();
                            if(listener != null) {
                                String url = item.getUrl();
                                String pageId = item.getPaseId();
                                vo = (new IntentDataVo.Builder())
                                        .setType(this.pageKey)
                                        .setPageName(AppMarketHolder.this.getPageName())
                                        .setPosition(position)
                                        .build();
                                evt = new WidgetEvent(pageId, null, url, vo, null, "0", null, 0, 0, null, null, 0, null, null, 0, null, null, false, 262098, null);
                                listener.onWidgetEvent(evt);
                            }

                            return;
                        }
                        Context ctx = this.itemView.getContext();
                        if(this.isBlocked(item, ctx)) {
                            return;
                        }

                        WidgetEventListener listener = AppMarketHolder.this.getListener();
                        if(listener != null) {
                            String url = item.getUrl();
                            vo = (new IntentDataVo.Builder())
                                    .setType(this.pageKey)
                                    .setPageName(AppMarketHolder.this.getPageName())
                                    .setPosition(position)
                                    .build();
                            // Unlike case "0", the URL goes in the third slot and the second slot
                            // is null.
                            evt = new WidgetEvent(null, null, url, vo, null, null, null, 0, 0, null, null, 0, null, null, 0, null, null, false, 262131, null);
                            listener.onWidgetEvent(evt);
                        }
                        break;
                    }
                    case "3": {
                        Context ctx = this.itemView.getContext();
                        if(this.isBlocked(item, ctx)) {
                            return;
                        }

                        WidgetEventListener listener = AppMarketHolder.this.getListener();
                        if(listener != null) {
                            // Same event shape as case "1", but with type 1001 instead of 50 and
                            // no open key appended.
                            String eventType = String.valueOf(1001);
                            String url = item.getUrl();
                            evt = new WidgetEvent(null, url, eventType, null, null, null, null, 0, 0, null, null, 0, null, null, 0, null, null, false, 262137, null);
                            listener.onWidgetEvent(evt);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }

        }
        /**
         * Builds and shows a two-button dialog. Cancel runs the shared no-op listener; OK sends an
         * event with the item's URL and intent data.
         */
        private void showConfirm( final Context context,  final String title,  final String  content,  final WidgetAppMarketItem  item) {
            new ConfirmDialogBuilder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setTitleSize(15.0F)
                    .setMessageSize(14.0F)
                    .setTextColor(Color.parseColor("#8B8B8C"))
                    .setNegativeButton(context.getString(R.string.cancel), (DialogInterface.OnClickListener)NoOpClickListener.INSTANCE).setPositiveButton(context.getString(R.string.ok), (DialogInterface.OnClickListener)(new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            String eventType = String.valueOf(50);
                            // An item whose notH5 is "3" keeps event type 1001 here too, matching
                            // the direct-tap branch for that value; every other item uses 50.
                            if (StringUtils.isEqualNonEmpty(item.isNotH5(), "3")) {
                                eventType = String.valueOf(1001);
                            }

                            WidgetEventListener listener = AppMarketHolder.this.getListener();
                            if (listener != null) {
                                listener.onWidgetEvent(new WidgetEvent(null, item.getUrl(),  eventType, (new IntentDataVo.Builder())
                                        .setType(pageKey)
                                        .setPageName(AppMarketHolder.this.getPageName())
                                        .setPosition(ItemHolder.this.position)
                                        .build(), null, null, null, 0, 0, null, null, 0, null, null, 0, null, null, false, 262129, null));
                            }

                        }
                    }))
                    .create()
                    .show();
        }


        private boolean isBlocked( WidgetAppMarketItem  item, final Context  context) {
            return false;
        }

        public final ImageView getIcon() {
            return icon;
        }

        public final ImageView getBadge() {
            return badge;
        }

        public final TextView getTitle() {
            return title;
        }
        }

/**
 * Makes holders and sets the API app list. setApplyList writes a static field, so the list applies
 * to every AppMarketHolder and takes effect on each holder's next bind.
 */
public static final class AppMarketFactory {
    public final AppMarketHolder create(ViewGroup parent) {
        View view = WidgetHolder.factory.inflate(parent, R.layout.widget_app_market_holder_layout);
        return new AppMarketHolder(view);
    }

    public final void setApplyList(List<ApplyMarketV2Response.ApplyListBean> applyList) {
        AppMarketHolder.applyList = applyList;
    }
    private AppMarketFactory() {}
}

    private WidgetAppMarket market;
    /**
     * Static, so one list feeds every holder; when it is null, matchItems falls back to the
     * configured items unchanged.
     */
    private static List<ApplyMarketV2Response.ApplyListBean> applyList;
    private int cardPadding = 8;
    @android.support.annotation.NonNull
    private final List<WidgetAppMarketItem> items = new ArrayList<>();
    private int rowCount = 1;
    private int columnCount = 1;
    /**
     * Bounds for columnCount: computeLayout keeps it at 4 or 5, which fillGrid checks and its ten
     * column buckets depend on.
     */
    private final int minColumns = 4;
    private final int maxColumns = 5;
    /**
     * 0, 1 or 2, as returned by computeScrollMode and passed to the page adapter.
     */
    private int scrollMode;

    private AppMarketHolder(@android.support.annotation.NonNull View itemView) {
        super(itemView);
    }

    /**
     * With a null API list it returns the configured items as they are, or a new empty list.
     * Otherwise it keeps only configured items whose title equals some API app name, in config
     * order. For each kept item it copies url, elmEnable, notH5 and page id from the first
     * matching API entry onto the configured item itself. Unmatched items are dropped.
     */
    private final List<WidgetAppMarketItem> matchItems(List<ApplyMarketV2Response.ApplyListBean> apiApps) {
        List<WidgetAppMarketItem> result;
        if(apiApps == null) {
            result = this.market != null?this.market.getItems():null;
            if(result == null) {
                result = new ArrayList<>();
            }
        } else {
            result = new ArrayList<>();
            if((this.market != null?this.market.getItems():null) != null) {
                List<WidgetAppMarketItem> marketItems = this.market != null?this.market.getItems():null;
                for (WidgetAppMarketItem localItem : marketItems) {
                    for (ApplyMarketV2Response.ApplyListBean item : apiApps) {
                        // Null-aware equality: a null title matches only a null name.
                        if (localItem.getTitle() == null ? item.getName() == null : localItem.getTitle().equals(item.getName())) {
                            localItem.setUrl(item.getUrl());
                            localItem.setElmEnable(item.getElmEnable());
                            localItem.setNotH5(item.isNotH5());
                            localItem.setPaseId(item.getPaseId());
                            // The configured object itself is changed and added, so
                            // market.getItems() also carries the new URL and flags.
                            result.add(localItem);
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Without market or params it starts from one row and 4 columns. It clamps the configured column count to 4..5 (6
     * becomes 5, 2 becomes 4). When all items fit in one row, it shrinks the columns to the item
     * count, but never below 4, and forces a single row.
     */
    private final void computeLayout(List<WidgetAppMarketItem> items) {
        // Params are read fresh from the config on each call, so a rebind with new params resizes
        // the grid.
        WidgetAppMarketParams params = this.market != null ? (WidgetAppMarketParams) this.market.getParams() : null;
        this.rowCount = params != null ? params.getScrollRowCount() : 1;
        this.columnCount = params != null ? params.getColumn() : this.minColumns;
        int limit;
        if(this.columnCount >= this.minColumns) {
            limit = this.maxColumns;
            if(this.columnCount > limit) {
                this.columnCount = limit;
            }
        } else {
            this.columnCount = this.minColumns;
        }

        // Example: with params of 5 columns and 3 rows, 5 items give 5 columns in a single row.
        // With 3 items the count drops to 3, is raised back to 4, and rows become 1.
        if(items.size() <= this.columnCount) {
            this.columnCount = items.size();
            limit = this.columnCount;
            if(limit < this.minColumns) {
                this.columnCount = this.minColumns;
            }

            this.rowCount = 1;
        }

        // A configured row count of zero or below is treated as one row.
        if(this.rowCount <= 0) {
            this.rowCount = 1;
        }

    }

    /**
     * Rebuilds items from the given list. With one row the order is kept. With more rows, each
     * page is padded to rows × columns and reordered so that each column's cells sit next to each
     * other in the list.
     */
    private final void fillGrid(List<WidgetAppMarketItem> items) {
        // columnCount starts at 1, so this throws if fillGrid runs before computeLayout.
        if(this.columnCount < this.minColumns) {
            throw sneakyThrow(new Exception("请先初始化row&column的值"));
        } else {
            this.items.clear();
            if(this.rowCount == 1) {
                this.items.addAll(items);
            } else {
                // Reorder each page so the items run column by column
                List<List<WidgetAppMarketItem>> columnItems = new ArrayList<>();
                // Ten buckets cover every column count computeLayout allows (4 or 5); buckets past
                // the column count stay empty.
                for (int i = 0; i < 10; i++) {
                    columnItems.add(new ArrayList<WidgetAppMarketItem>());
                }
                // One shared placeholder fills each slot after the last real item on the final
                // page.
                WidgetAppMarketItem emptyItem = new WidgetAppMarketItem();
                int pageSize = this.rowCount * this.columnCount;
                // Ceiling division: 10 items at 2 rows × 4 columns (page size 8) give 2 pages.
                int pageCount = items.size() / pageSize + (items.size() % pageSize == 0 ? 0 : 1);
                for (int page = 0; page < pageCount; page++) {
                    for (List<WidgetAppMarketItem> column : columnItems) {
                        column.clear();
                    }
                    for (int i = 0; i < pageSize; i++) {
                        int rawIndex = page * pageSize + i;
                        // Example with 2 rows × 4 columns: page 0 puts items 0 and 4 in bucket 0,
                        // 1 and 5 in bucket 1, and so on, so the list reads 0,4,1,5,2,6,3,7. Page
                        // 1, holding items 8 and 9, reads 8, empty, 9, empty, then four empties.
                        columnItems.get(i % this.columnCount).add(rawIndex < items.size() ? items.get(rawIndex) : emptyItem);
                    }
                    for (List<WidgetAppMarketItem> column : columnItems) {
                        this.items.addAll(column);
                    }
                }
            }
        }
    }

    /**
     * Returns 0 when everything fits on one page or no scroll type is set, 2 when the type's value
     * is 1, and 1 for any other type.
     */
    private final int computeScrollMode(List<WidgetAppMarketItem> items) {
        // Called on the padded list. With more than one row the list grows in whole pages, so this
        // holds exactly when there is more than one page; with one row it compares the raw item
        // count.
        if(items.size() > this.rowCount * this.columnCount) {
            WidgetAppMarketParams params = this.market != null ? (WidgetAppMarketParams) this.market.getParams() : null;
            ScrollType scrollType = params != null ? params.getScrollType() : null;
            if(scrollType != null) {
                ScrollType currentType = ((WidgetAppMarketParams) this.market.getParams()).getScrollType();
                if(currentType != null && currentType.getValue() == 1) {
                    return 2;
                } else {
                    return 1;
                }
            }
        }
        return 0;
    }

    /**
     * Reruns the whole data pipeline with the current static API list.
     */
    private final void reload() {
        this.applyData(applyList);
    }

    /**
     * The order matters: computeLayout sets rows and columns, fillGrid uses them to build items,
     * and computeScrollMode and setupRecycler then read both.
     */
    private final void applyData(List<ApplyMarketV2Response.ApplyListBean> apiApps) {
        if(this.market != null) {
            List<WidgetAppMarketItem> marketItems = this.market.getItems();
            // An item list that exists but is empty leaves the previous grid and adapter in place.
            // A null list, or a null market, still goes through and gives an empty grid.
            if(marketItems != null && marketItems.isEmpty()) {
                return;
            }
        }
        List<WidgetAppMarketItem> matched = this.matchItems(apiApps);
        this.computeLayout(matched);
        this.fillGrid(matched);
        this.scrollMode = this.computeScrollMode(this.items);
        this.setupRecycler();
    }

    /**
     * Reconfigures the page view for the new layout and sets a new adapter over items on every
     * bind.
     */
    private final void setupRecycler() {
        if(this.getBinding() != null && this.getBinding().cusomSwipeView != null) {
            // Removing the decoration added by the previous bind keeps spacing decorations from
            // stacking up across rebinds.
            if(this.getBinding().cusomSwipeView.getItemDecorationCount() > 0) {
                this.getBinding().cusomSwipeView.removeItemDecorationAt(0);
            }
        }

        if(this.getBinding() != null && this.getBinding().cusomSwipeView != null) {
            // Page size is rowCount × columnCount, the same size fillGrid padded each page to.
            this.getBinding().cusomSwipeView.setPageSize(this.rowCount, this.columnCount);
        }

        if(this.getBinding() != null && this.getBinding().cusomSwipeView != null) {
            this.getBinding().cusomSwipeView.setIndicator(this.getBinding().indicator);
        }

        if(this.getBinding() != null && this.getBinding().cusomSwipeView != null) {
            this.getBinding().cusomSwipeView.setIndicator(this.getBinding().slideIndicator);
        }

        if(this.getBinding() != null && this.getBinding().cusomSwipeView != null) {
            this.getBinding().cusomSwipeView.addItemDecoration(new GridSpacingDecoration(this.columnCount, 0));
        }

        // The adapter wraps the live items list and receives the scroll mode chosen for this bind.
        PageRecyclerView.PageAdapter adapter = (this.getBinding() != null?this.getBinding().cusomSwipeView:null).new PageAdapter(this.items, new PageRecyclerView.PageAdapterCallbacks() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_page, parent, false);
                return (RecyclerView.ViewHolder) new AppMarketHolder.ItemHolder(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // A cell whose title, image and URL are all null is set GONE instead of being
                // drawn.
                if(AppMarketHolder.this.items.get(position).getTitle() == null && AppMarketHolder.this.items.get(position).getImage() == null && AppMarketHolder.this.items.get(position).getUrl() == null) {
                    holder.itemView.setVisibility(View.GONE);
                } else {
                    holder.itemView.setVisibility(View.VISIBLE);
                    RequestManager requestManager = Glide.with(holder.itemView.getContext());
                    AppMarketHolder.ItemHolder itemHolder = (AppMarketHolder.ItemHolder) holder;
                    View iconView = itemHolder.getIcon();
                    String image = AppMarketHolder.this.items.get(position).getImage();
                    // A null image is passed to StyleUtils.resolveUrl as an empty string before
                    // Glide loads it.
                    requestManager.load(StyleUtils.resolveUrl(iconView, image == null ? "" : image)).into(itemHolder.getIcon());

                    TextView titleView = itemHolder.getTitle();
                    if(titleView != null) {
                        titleView.setText(AppMarketHolder.this.items.get(position).getTitle());
                    }

                    TextView sizedTitle = itemHolder.getTitle();
                    if(sizedTitle != null) {
                        PageRecyclerView pageView = AppMarketHolder.this.getBinding().cusomSwipeView;
                        // Title text is 11.5 when the page shows four or more columns, and 12.5
                        // otherwise.
                        sizedTitle.setTextSize(pageView.getSpanColumn() >= 4?11.5F:12.5F);
                    }

                    // Reset to hidden first, because a recycled cell keeps the visibility left by
                    // its previous item.
                    ImageView badgeView = itemHolder.getBadge();
                    if(badgeView != null) {
                        badgeView.setVisibility(View.GONE);
                    }

                    // The badge is shown only when hasNewsMsg is "1" and the subscript content is
                    // not empty.
                    if(StringUtils.isEqualNonEmpty(AppMarketHolder.this.items.get(position).getHasNewsMsg(), "1") && StringUtils.isNotEmpty(AppMarketHolder.this.items.get(position).getSubscriptContent())) {
                        ImageView shownBadge = itemHolder.getBadge();
                        if(shownBadge != null) {
                            shownBadge.setVisibility(View.VISIBLE);
                        }
                    }

                    ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                    // Example: on a 1080-pixel screen where 24 dp is 72 pixels, 1008 pixels
                    // remain, so 4 columns give cells 252 pixels wide.
                    float availableWidth = DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(24) - 0 * AppMarketHolder.this.columnCount;
                    PageRecyclerView pageView = AppMarketHolder.this.getBinding().cusomSwipeView;
                    params.width = (int)(availableWidth / pageView.getSpanColumn());
                    // Height is a fixed 230 pixels, not dp.
                    params.height = 230;
                    holder.itemView.setLayoutParams(params);
                }
            }
        }, this.scrollMode);

        if(this.getBinding() != null && this.getBinding().cusomSwipeView != null) {
            this.getBinding().cusomSwipeView.setAdapter(adapter);
        }

    }

    @Override
    public void bind(@android.support.annotation.Nullable WidgetAppMarket data, int position) {
        // Stores the config first, because applyCardPadding and the reload both read it.
        this.market = data;
        this.applyCardPadding();
        this.reload();
    }

    /**
     * A non-empty padding value is read as dp. A non-numeric one falls back to 12 dp, and a
     * missing or empty one leaves the current value in place.
     */
    private final void applyCardPadding() {
        String padding;
        if(this.market != null) {
            WidgetAppMarketParams params = (WidgetAppMarketParams) this.market.getParams();
            if(params != null) {
                padding = params.getCardPadding();
                if(padding != null && padding.length() > 0) {
                    try {
                        params = (WidgetAppMarketParams) this.market.getParams();
                        padding = params.getCardPadding();
                        this.cardPadding = DisplayUtil.dp2px(Integer.parseInt(padding));
                    } catch (NumberFormatException e) {
                        this.cardPadding = DisplayUtil.dp2px(12);
                    }
                }
            }
        }

    }

    // Throws the given exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
