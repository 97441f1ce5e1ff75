/*
 * Binds a WidgetNews item into a holder whose layout holds a nested RecyclerView. The static
 * FACTORY inflates the layout and wraps it, and bind gives that list a vertical
 * LinearLayoutManager and a WidgetNewsAdapter built from the widget's params, its items and the
 * holder's listener.
 */
package cn.telvobex.feparks.function.main.widget2;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.NewsBinding;
import cn.telvobex.feparks.function.main.adapter.WidgetNewsAdapter;
import cn.telvobex.feparks.function.main.base.WidgetNews;
import cn.telvobex.feparks.function.main.base.WidgetNewsParams;

public final class NewsHolder extends WidgetHolder<WidgetNews, NewsBinding> {

    /**
     * This factory is the only way to build holders, because both constructors are private.
     */
    public static final NewsHolderFactory FACTORY = new NewsHolderFactory();

    private NewsHolder(View itemView) {
        super(itemView);
    }

    public static final class NewsHolderFactory {

        private NewsHolderFactory() {
        }

        public final NewsHolder create(ViewGroup parent) {
            return new NewsHolder(factory.inflate(parent, R.layout.widget_news_holder_layout));
        }
    }

    @Override
    public void bind(WidgetNews data, int position) {
        NewsBinding binding = getBinding();
        RecyclerView recyclerview = binding.recyclerview;
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        NewsBinding x = getBinding();
        RecyclerView recyclerView = x.recyclerview;
        // The cast assumes the params are WidgetNewsParams; any other type throws
        // ClassCastException. Each bind replaces the adapter and the layout manager with new ones.
        recyclerView.setAdapter(new WidgetNewsAdapter((WidgetNewsParams) data.getParams(), data.getItems(), getListener()));

    }

}
