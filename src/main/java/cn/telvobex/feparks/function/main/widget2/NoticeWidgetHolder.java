package cn.telvobex.feparks.function.main.widget2;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.FloorNoticeBaseBinding;
import cn.telvobex.feparks.function.main.adapter.WidgetEventListener;
import cn.telvobex.feparks.function.main.base.NoticeListResponse;
import cn.telvobex.feparks.function.main.base.WidgetNotice;
import cn.telvobex.feparks.function.main.base.WidgetNoticeItem;
import cn.telvobex.feparks.function.main.base.WidgetNoticeKt;
import cn.telvobex.feparks.function.main.base.WidgetNoticeParams;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.feparks.model.event.BooleanFlag;
import cn.telvobex.support.utils.CollectionUtils;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.viewtracker.FEDataCommit;
import cn.telvobex.support.viewtracker.utils.TrackerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home-page holder for the notice widget: a title line for the first item, an unread badge, a
 * subtitle line, and click and view tracking.
 */
public final class NoticeWidgetHolder extends WidgetHolder<WidgetNotice, FloorNoticeBaseBinding> {

    public static final Factory FACTORY = new Factory();

    private NoticeWidgetHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void handleNotice(NoticeListResponse event) {
        FloorNoticeBaseBinding binding = getBinding();
        List<WidgetNoticeItem> transferred = WidgetNoticeKt.transferNotice(event.getNoticeList());
        binding.floorView.setFloorVO((ArrayList<WidgetNoticeItem>) transferred);
    }

    /**
     * Connection changes have no effect on this widget.
     */
    @Override
    public void onConnectionChanged(boolean isConnecting) {

    }

    @Override
    public void bind(WidgetNotice widget, int position) {
        WidgetNoticeParams params = widget.getParams();
        FloorNoticeBaseBinding binding = getBinding();
        // With no params, the image URL resolves from null.
        ImageLoader.displayImage(binding.image, StyleUtils.resolveUrl(getBinding().image, params != null ? params.getImage() : null), R.color.colorImgLoading, 4);
        if (binding != null) {
            View rootView = binding.getRoot();
            if (rootView != null) {
                rootView.setVisibility(View.VISIBLE);
            }
        }

        // The floor always gets the raw item list before any branch runs. The cast needs the items
        // to be an ArrayList.
        binding.floorView.setFloorVO((ArrayList<WidgetNoticeItem>) widget.getItems());
        // When there are no items, the title shows a fixed "no new messages" text in the
        // configured font colour, and the sub layout is hidden.
        if (CollectionUtils.isEmpty(widget.getItems())) {
            binding.title.setTextColor(StyleUtils.parseColorInt(params != null ? params.getFontColor() : null));
            TextView title = binding.title;
            // The title text is hard-coded Chinese, not a string resource.
            title.setText("暂无新消息");

            LinearLayout subLayout = binding.subLayout;
            subLayout.setVisibility(View.GONE);
        } else {
            binding.title.setTextColor(StyleUtils.parseColorInt(params != null ? params.getFontColor() : null));

            binding.titleExtra.setTextColor(StyleUtils.parseColorInt(params != null ? params.getSubFontColor() : null));

            binding.subTitle.setTextColor(StyleUtils.parseColorInt(params != null ? params.getFontColor() : null));

            binding.subTitleExtra.setTextColor(StyleUtils.parseColorInt(params != null ? params.getSubFontColor() : null));

            binding.badge.setColorFilter(StyleUtils.parseColorCode(params != null ? params.getRedPointColor() : null));

            List<WidgetNoticeItem> items = widget.getItems();
            // Reached only when isEmpty returned false, so index 0 exists.
            WidgetNoticeItem item = items.get(0);
            // Hands a BooleanFlag with the first item's read state to c() on every bind.
            de.greenrobot.event.EventBus.getDefault().post(new BooleanFlag(item.isRead()));

            ImageView badge = binding.badge;
            // The badge shows only for an unread first item. The check below can still hide it.
            badge.setVisibility(item.isRead() ? View.GONE : View.VISIBLE);
            // An empty title or the server's "no messages yet" placeholder text counts as nothing
            // to flag, even when the item is unread.
            if (TextUtils.isEmpty(item.getTitle())
                    || TextUtils.equals("您暂时还没有收到相关消息", item.getTitle())
                    || item.isRead()) {
                FloorNoticeBaseBinding badgeBinding = getBinding();
                if (badgeBinding != null) {
                    ImageView imageView = badgeBinding.badge;
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    }
                }
            }
            TextView title = binding.title;
            title.setText(item.getTitle());

            View root = binding.getRoot();
            // The listener and tracking both read the widget's params at click time. The click is
            // committed to tracking even when no listener is set.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    WidgetEventListener listener = getListener();
                    if (listener != null) {
                        WidgetNoticeParams eventParams = widget.getParams();
                        listener.onWidgetEvent(eventParams != null ? eventParams.getEvent() : null);
                    }
                    FEDataCommit.Builder builder = new FEDataCommit.Builder().setPageName(getPageName());
                    WidgetNotice widgetNoticeVO = widget;
                    WidgetNoticeParams businessParams = widget != null ? widget.getParams() : null;
                    WidgetNoticeParams tagParams = widget != null ? widget.getParams() : null;
                    builder.setModuleType(widgetNoticeVO != null ? widgetNoticeVO.getType() : null)
                            .setBusiness_Type(businessParams != null ? businessParams.getBusinessType() : null)
                            .setTags(tagParams != null ? tagParams.getTags() : null)
                            .setTitle("公告").create().commitClickEvent();
                }
            });

            // From here, every path ends with subLayout and the badge hidden. This overrides the
            // visibility set from the read state above.
            if (items != null && !items.isEmpty()) {
                // With two or more items, the second item's title goes into subTitle. View
                // tracking is registered only on this path.
                if ((items != null ? items.size() : 0) >= 2) {
                    LinearLayout linearLayout = binding.subLayout;
                    linearLayout.setVisibility(View.GONE);

                    WidgetNoticeItem subItem = items.get(1);
                    TextView subtitle = binding.subTitle;
                    subtitle.setText(subItem.getTitle());
                    FloorNoticeBaseBinding badgeBinding = getBinding();
                    if (badgeBinding != null) {
                        ImageView imageView = badgeBinding.badge;
                        if (imageView != null) {
                            imageView.setVisibility(View.GONE);
                        }
                    }
                    TrackerUtils utils = TrackerUtils.INSTANCE;
                    View rootView = binding.getRoot();
                    WidgetNoticeParams businessParams = widget.getParams();
                    WidgetNoticeParams tagParams = widget.getParams();
                    utils.trackerView(rootView, getPageName(), widget.getType(),
                            businessParams != null ? businessParams.getBusinessType() : null,
                            tagParams != null ? tagParams.getTags() : null, "公告");
                    // Returning here skips the single-item cleanup below.
                    return;
                }
            }

            // Reached when there is exactly one item.
            LinearLayout linearLayout = binding.subLayout;
            linearLayout.setVisibility(View.GONE);

            if (binding != null) {
                ImageView imageView = binding.badge;
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
            }
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public final NoticeWidgetHolder create(ViewGroup parent) {
            return new NoticeWidgetHolder(WidgetHolder.factory.inflate(parent, R.layout.widget_notice_holder_layout));
        }
    }
}
