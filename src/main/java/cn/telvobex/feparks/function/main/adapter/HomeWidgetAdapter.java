/*
 * Feeds a RecyclerView of home-screen widgets. Each WidgetEmpty's type string maps to a numeric
 * view type, that number picks which holder factory builds the row, and binding hands the widget,
 * its position, the shared event listener and the tracking key to the holder. While binding, the
 * adapter remembers the latest slide, tab-list and polymorphic-card holders, so the host can
 * forward pauses, resumes and topic updates to them through pauseWidgets, resumeWidgets and
 * updateUser. A type string the mapping doesn't know falls through to an empty placeholder holder.
 */
package cn.telvobex.feparks.function.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.telvobex.feparks.function.main.base.WidgetEmpty;
import cn.telvobex.feparks.function.main.base.WidgetEmptyParams;
import cn.telvobex.feparks.function.main.widget2.NoticeWidgetHolder;
import cn.telvobex.feparks.function.main.widget2.SlideWidgetHolder;
import cn.telvobex.feparks.function.main.widget2.WidgetTabListHolder;
import cn.telvobex.feparks.function.main.widget2.WidgetCellHolder;
import cn.telvobex.feparks.function.main.widget2.WidgetEmptyHolder;
import cn.telvobex.feparks.function.main.widget2.WidgetEnterpriseOrderHolder;
import cn.telvobex.feparks.function.main.widget2.WidgetFormHolder;
import cn.telvobex.feparks.function.main.widget2.WidgetHolder;
import cn.telvobex.feparks.function.main.widget2.WidgetHtmlPanelHolder;
import cn.telvobex.feparks.function.main.widget2.WidgetMallCardHolder;
import cn.telvobex.feparks.function.main.widget2.WidgetPolymorphicCardHolder;
import cn.telvobex.feparks.function.main.widget2.WidgetTextViewHolder;
import cn.telvobex.feparks.function.main.widget2.AppMarketHolder;
import cn.telvobex.feparks.function.main.widget2.HomeHeaderHolder;
import cn.telvobex.feparks.function.main.widget2.NewsHolder;
import cn.telvobex.feparks.function.main.widget2.PersonalInfoHolder;
import cn.telvobex.feparks.function.main.widget2.ServiceApplyHolder;
import cn.telvobex.feparks.function.main.widget2.ServiceHeaderWidgetHolder;
import cn.telvobex.feparks.function.main.widget2.XSlideWidgetHolder;
import cn.telvobex.feparks.function.main.widget2.YqpayHolder;
import cn.telvobex.feparks.model.event.TopicHolder;

import java.util.ArrayList;
import java.util.List;

public final class HomeWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final WidgetEventListener mListener;
    /**
     * Handed to the tab-list holder each time one is bound.
     */
    private Fragment fragment;

    /**
     * Starts as an empty list; setWidgets replaces it with the caller's list, which is then held
     * and returned by reference.
     */
    private List<WidgetEmpty<? extends WidgetEmptyParams>> widgets = new ArrayList<>();

    /**
     * Only the most recently bound holder of each of these three kinds is kept. Each stays null
     * until such a widget has been bound, and each forwarding method below checks for that.
     */
    private WidgetTabListHolder tabListHolder;
    private SlideWidgetHolder slideHolder;
    private WidgetPolymorphicCardHolder cardHolder;
    /**
     * Page name given to every holder before its data. It is null until setTrackingKey is called,
     * and a change only reaches holders bound afterwards.
     */
    private String trackingKey;

    public HomeWidgetAdapter(WidgetEventListener mListener, Fragment fragment) {
        this.mListener = mListener;
        this.fragment = fragment;
    }

    /**
     * Returns the held list itself, so changes made through it skip notifyDataSetChanged.
     */
    public final List<WidgetEmpty<? extends WidgetEmptyParams>> getWidgets() {
        return widgets;
    }

    /**
     * Forwards a topic change to the remembered card and tab-list holders; a holder not yet bound
     * is skipped.
     */
    public final void updateUser(TopicHolder e) {
        if (cardHolder != null) {
            cardHolder.updateTopicFollow(e);
        }
        if (tabListHolder != null) {
            tabListHolder.refreshCurrentPage(e);
        }
    }

    public final void setTrackingKey(String trackingKey) {
        this.trackingKey = trackingKey;
    }

    /**
     * A null argument empties the list currently held, which may be a list an earlier caller
     * passed in, instead of swapping in a new one. Either way the whole RecyclerView is refreshed.
     */
    public final void setWidgets(List<WidgetEmpty<? extends WidgetEmptyParams>> widgets) {
        if (widgets == null) this.widgets.clear();
        else this.widgets = widgets;
        notifyDataSetChanged();
    }

    /**
     * Only the slide holder takes part in pause and resume.
     */
    public final void pauseWidgets() {
        if (slideHolder != null) {
            slideHolder.onPause();
        }
    }

    public final void resumeWidgets() {
        if (slideHolder != null) {
            slideHolder.onResume();
        }
    }

    @Override
    public int getItemCount() {
        return widgets.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry, a null type or an unmatched type string gets the base adapter's default
        // view type, 0. onCreateViewHolder has no case for 0, so such a row gets the empty holder.
        WidgetEmpty<? extends WidgetEmptyParams> node = widgets.get(position);
        String type = node != null ? node.getType() : null;
        if (type != null) {
            switch (type) {
                case "text":
                    return 11;
                case "cell":
                    return 12;
                case "slide":
                    return 13;
                case "notice":
                    return 14;
                case "yqpay":
                    return 15;
                case "news":
                    return 16;
                // These two type strings share the form holder.
                case "onetwos":
                case "moremore":
                    return 17;
                case "htmlPanel":
                    return 18;
                case "homeHeader":
                    return 19;
                case "polymorphicCard":
                    return 20;
                case "xSlidingCard":
                    return 21;
                case "mineHeader":
                    return 22;
                case "serviceHeader":
                    return 23;
                case "tabList":
                    return 24;
                case "mallCard":
                    return 25;
                case "enterpriseOrder":
                    return 26;
                case "serviceApply":
                    return 27;
                case "appMarket":
                    return 28;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder built in onCreateViewHolder is typed as WidgetHolder, so this cast holds
        // for rows this adapter created.
        WidgetHolder child = (WidgetHolder) holder;
        WidgetEmpty empty = widgets.get(position);
        // The holder is recorded on every bind, so a recycled holder rebound to another position
        // becomes the remembered one.
        if (holder instanceof SlideWidgetHolder) {
            slideHolder = (SlideWidgetHolder) child;
        }
        if (holder instanceof WidgetTabListHolder) {
            tabListHolder = (WidgetTabListHolder) child;
            if (tabListHolder != null) {
                tabListHolder.setFragment(fragment);
            }
        }
        if (holder instanceof WidgetPolymorphicCardHolder) {
            cardHolder = (WidgetPolymorphicCardHolder) child;
        }
        child.setPageName(trackingKey);
        child.setData(empty, position, mListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WidgetHolder holder;
        // Cases must match the numbers returned by getItemViewType; a number missing here quietly
        // yields the empty holder.
        switch (viewType) {
            case 11:
                holder = WidgetTextViewHolder.FACTORY.create(parent);
                break;
            case 12:
                holder = WidgetCellHolder.FACTORY.create(parent);
                break;
            case 13:
                holder = SlideWidgetHolder.FACTORY.create(parent);
                break;
            case 14:
                holder = NoticeWidgetHolder.FACTORY.create(parent);
                break;
            case 15:
                holder = YqpayHolder.FACTORY.create(parent);
                break;
            case 16:
                holder = NewsHolder.FACTORY.create(parent);
                break;
            case 17:
                holder = WidgetFormHolder.FACTORY.create(parent);
                break;
            case 18:
                holder = WidgetHtmlPanelHolder.FACTORY.create(parent);
                break;
            case 19:
                holder = HomeHeaderHolder.FACTORY.create(parent);
                break;
            case 20:
                holder = WidgetPolymorphicCardHolder.FACTORY.create(parent);
                break;
            case 21:
                holder = XSlideWidgetHolder.FACTORY.create(parent);
                break;
            case 22:
                holder = PersonalInfoHolder.FACTORY.create(parent);
                break;
            case 23:
                holder = ServiceHeaderWidgetHolder.FACTORY.create(parent);
                break;
            case 24:
                holder = WidgetTabListHolder.FACTORY.create(parent);
                break;
            case 25:
                holder = WidgetMallCardHolder.FACTORY.create(parent);
                break;
            case 26:
                holder = WidgetEnterpriseOrderHolder.FACTORY.create(parent);
                break;
            case 27:
                holder = ServiceApplyHolder.FACTORY.create(parent);
                break;
            case 28:
                holder = AppMarketHolder.FACTORY.create(parent);
                break;
            default:
                holder = WidgetEmptyHolder.FACTORY.create(parent);
                break;
        }
        // The factories return WidgetHolder, so each holder must also be a
        // RecyclerView.ViewHolder, or this cast fails at runtime.
        return (RecyclerView.ViewHolder) holder;
    }
}
