/*
 * Shows a horizontally scrolling row of mall items inside a list card. The Factory inflates a
 * fixed layout. On each bind, the holder builds a new horizontal LinearLayoutManager and a new
 * ShoppingAdapter2 from the card's items, its style type and the holder's event listener. It also
 * passes the page name, module type, business type and tags to the adapter, then attaches the
 * manager and adapter to the binding's RecyclerView.
 */
package cn.telvobex.feparks.function.main.widget2;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.RecyclerViewBaseBinding;
import cn.telvobex.feparks.function.main.adapter.ShoppingAdapter2;
import cn.telvobex.feparks.function.main.adapter.WidgetEventListener;
import cn.telvobex.feparks.function.main.base.CardStyleType;
import cn.telvobex.feparks.function.main.base.WidgetMallCard;

import java.util.List;

//商城卡片
public final class WidgetMallCardHolder extends WidgetHolder<WidgetMallCard, RecyclerViewBaseBinding> {

    public static final Factory FACTORY = new Factory();

    @Override
    public void bind(WidgetMallCard card, int position) {

        RecyclerViewBaseBinding binding = getBinding();
        RecyclerView recyclerView = binding.recyclerView;
        Context context = getContext();
        // A fresh layout manager is set on every bind, replacing the one from any earlier bind of
        // a recycled holder.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        LinearLayoutManager linearLayoutManager2 = linearLayoutManager;
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        RecyclerViewBaseBinding binding2 = getBinding();
        RecyclerView recyclerView2 = binding2.recyclerView;

        // Each value is read null-safely: a null card gives null items, and a null card or null
        // params gives a null style type, business type and tags.
        List itemsMallCard = card!=null?card.getItemsMallCard():null;
        CardStyleType cardStyleType = card!=null&&card.getParams()!=null?card.getParams().getCardStyleType():null;
        WidgetEventListener listener = getListener();
        ShoppingAdapter2 adapter = new ShoppingAdapter2(itemsMallCard, cardStyleType, listener);
        adapter.setPageName(getPageName());
        adapter.setModuleType(card!=null?card.getType():null);
        adapter.setBusinessType(card!=null&&card.getParams()!=null?card.getParams().getBusinessType():null);
        adapter.setTags(card!=null&&card.getParams()!=null?card.getParams().getTags():null);

        // Attached only after all of the adapter's setters have run.
        recyclerView2.setAdapter(adapter);
    }

    private WidgetMallCardHolder(View view) {
        super(view);
    }

    public static final class Factory {

        private Factory() {
        }

        public WidgetMallCardHolder create(ViewGroup viewGroup) {
            // Always uses the same layout, whatever the card contains.
            return new WidgetMallCardHolder(WidgetHolder.factory.inflate(viewGroup, R.layout.widget_mall_card_holder_layout));
        }
    }
}
