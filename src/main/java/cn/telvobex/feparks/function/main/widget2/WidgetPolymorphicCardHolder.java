/*
 * Each bind call reads the card's type string and picks a grid or linear layout and a matching
 * adapter over one of the card's item lists. The featured-topics adapter is kept only while that
 * type is bound, so updateTopicFollow can push a follow change into it. Instances come only from
 * FACTORY.create, because the constructor is private.
 */
package cn.telvobex.feparks.function.main.widget2;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.RecyclerViewBaseBinding;
import cn.telvobex.feparks.function.main.adapter.MarketItemAdapter;
import cn.telvobex.feparks.function.main.adapter.ServiceItemAdapter;
import cn.telvobex.feparks.function.main.adapter.ShoppingAdapter2;
import cn.telvobex.feparks.function.main.adapter.TopicAdapter;
import cn.telvobex.feparks.function.main.base.WidgetPolymorphicCard;
import cn.telvobex.feparks.function.perhomev4.adapter.TopicListAdapter;
import cn.telvobex.feparks.model.event.TopicHolder;

/**
 * The polymorphic card widget: one list whose kind the card's type names, filled from the items
 * that the floor model put on the card (hot topics, app markets, explosive goods, service centre,
 * featured topics, service items, public services). A topic follow change updates the featured
 * topics.
 */
public final class WidgetPolymorphicCardHolder extends WidgetHolder<WidgetPolymorphicCard, RecyclerViewBaseBinding> {

    public static final Factory FACTORY = new Factory();

    private TopicListAdapter featuredTopics;

    private WidgetPolymorphicCardHolder(View view) {
        super(view);
    }

    @Override
    public void bind(WidgetPolymorphicCard card, int cellWidth) {
        // Null params and a null type both give a null type string, which matches no branch and so
        // falls through to clearing the adapter.
        String type = card.getParams() == null || card.getParams().getType() == null ? null : card.getParams().getType().getValue();
        RecyclerView list = getBinding().recyclerView;
        // Reset on every bind because a recycled holder may have shown featured topics before;
        // otherwise updateTopicFollow would write into an adapter no longer on screen.
        featuredTopics = null;
        if ("hotTopic".equals(type)) {
            list.setLayoutManager(new GridLayoutManager(getContext(), 2));
            list.setAdapter(new TopicAdapter(card.getItemsTopic(), getListener()));
        } else if ("home-appMarket".equals(type) || "life-appMarket".equals(type) || "service-appMarket".equals(type)) {
            list.setLayoutManager(new GridLayoutManager(getContext(), 4));
            list.setAdapter(new MarketItemAdapter(card.getItemsMarket(), getListener(), getContext()));
        } else if ("serviceItems".equals(type)) {
            list.setLayoutManager(new GridLayoutManager(getContext(), 4));
            list.setAdapter(new MarketItemAdapter(card.getItemsServiceMarket(), getListener(), getContext()));
        } else if ("publicService".equals(type)) {
            list.setLayoutManager(new GridLayoutManager(getContext(), 4));
            list.setAdapter(new MarketItemAdapter(card.getItemsEnterpriseServiceItem(), getListener(), getContext()));
        } else if ("serviceCenter".equals(type)) {
            list.setLayoutManager(new GridLayoutManager(getContext(), 3));
            list.setAdapter(new ServiceItemAdapter(card.getItemsService(), getListener()));
        } else if ("explosiveGoods".equals(type)) {
            list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            list.setAdapter(new ShoppingAdapter2(card.getItemsHotCommodity(), null, getListener()));
        } else if ("featuredTopics".equals(type)) {
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            featuredTopics = new TopicListAdapter(getContext(), true);
            list.setAdapter(featuredTopics);
            // Featured topics are the only branch that fills the adapter after creating it; a null
            // list leaves the new adapter as constructed.
            if (card.getItemsTopicVO() != null) {
                featuredTopics.setItems(card.getItemsTopicVO());
            }
        } else {
            // An unknown or missing type leaves the list with no adapter, so a recycled holder
            // shows no rows from its previous card.
            list.setAdapter(null);
        }
    }

    /**
     * Does nothing unless the last bind was featured topics and the event carries a topic; the
     * topic's id and is_follow are passed on.
     */
    public void updateTopicFollow(TopicHolder event) {
        if (featuredTopics != null && event != null && event.getTopic() != null) {
            featuredTopics.updateFollowState(event.getTopic().getId(), event.getTopic().getIs_follow());
        }
    }

    public final static class Factory {

        private Factory() {
        }

        /**
         * The only way to build this holder, since its constructor is private.
         */
        public final WidgetPolymorphicCardHolder create(ViewGroup parent) {
            return new WidgetPolymorphicCardHolder(WidgetHolder.factory.inflate(parent, R.layout.widget_polymorphic_card_holder_layout));
        }
    }
}
