/*
 * Builds plain text rows for a list of BannerVO articles on top of LoadMoreAdapter, which holds
 * the item list returned by getItems; this class only creates and binds the item rows. A tap is
 * passed to the listener set through setBannerClickListener, so the adapter itself opens nothing.
 */
package cn.telvobex.feparks.function.find.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/**
 * The articles of one type, one row each with the article's title; a tap hands the article to the
 * banner click listener, which opens it.
 */
public class ArticleListAdapter extends LoadMoreAdapter<BannerVO> {

    public interface OnBannerClickListener {
        void onBannerClick(BannerVO bannerVO);
    }

    /**
     * Null until setBannerClickListener is called; taps before then are dropped by the null check
     * in the click handler.
     */
    private OnBannerClickListener bannerClickListener;

    public ArticleListAdapter(Context context) {
        super(context);
    }

    public void setBannerClickListener(OnBannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // Every row is a fixed 48dp tall, converted to pixels for the screen's density by
        // DisplayUtil.dip2px.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(48)));
        row.setGravity(Gravity.CENTER_VERTICAL);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract and the row
        // needs no fields beyond its TextView.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BannerVO article = getItems().get(position);
        ((TextView) holder.itemView).setText(article.getTitle());
        // The listener field is read when the row is tapped, not when it is bound, so a listener
        // set after binding still gets the taps.
        holder.itemView.setOnClickListener(v -> {
            if (bannerClickListener != null) {
                bannerClickListener.onBannerClick(article);
            }
        });
    }
}
