/*
 * Shows a list whose entries are Kuaishou feed ads, building one row per entry. A null entry
 * becomes a plain text row and a non-null entry becomes an ad row, and getItemViewType makes that
 * split for getView. Each row type keeps its own holder in the row's tag, so a recycled row is
 * reused without looking up its views again. The ad list is the caller's own object, not a copy. A
 * dislike removes the ad from that same list and refreshes the rows.
 */
package cn.telvobex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

import com.kwad.sdk.api.KsFeedAd;

import java.util.List;

public class FeedAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, so a dislike removal also changes the list the caller passed in, and the
     * caller's later changes show up here after notifyDataSetChanged.
     */
    private List<KsFeedAd> ads;

    FeedAdapter(Context context, List<KsFeedAd> ads) {
        this.context = context;
        this.ads = ads;
    }

    private View getNormalView(View convertView, ViewGroup parent, int position) {
        ItemViewHolder holder;
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it yet, because the ListView adds the returned view itself.
        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.native_item_normal, parent, false);
            holder.title = convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // The text shows the adapter position, so a null entry at index 3 reads "ListView item 3".
        holder.title.setText(String.format("ListView item %d", position));
        return convertView;
    }

    private View getAdView(View convertView, ViewGroup parent, KsFeedAd feed) {
        AdViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.feed_list_item_ad_container, parent, false);
            holder = new AdViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AdViewHolder) convertView.getTag();
        }
        // The listener is set again on every bind and replaces the earlier one, so callbacks
        // always refer to this row's feed.
        feed.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {

            @Override
            public void onDislikeClicked() {
                // Removing the ad shrinks getCount by one, and notifyDataSetChanged makes the
                // ListView bind its rows again, so every later ad moves up one position.
                ads.remove(feed);
                notifyDataSetChanged();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }
        });

        View feedView = feed.getFeedView(context);
        // A view that already has a parent cannot be added again (addView throws). In that case
        // the container keeps whatever it held from its last bind.
        if (feedView != null && feedView.getParent() == null) {
            holder.container.removeAllViews();
            holder.container.addView(feedView);
        }
        return convertView;
    }

    public KsFeedAd getFeed(int position) {
        return ads.get(position);
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    @Override
    public Object getItem(int position) {
        return getFeed(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift after a dislike removal and do not stay tied to one ad.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // 1 means an ad and 0 means a null entry. Both values must stay below getViewTypeCount.
        return getFeed(position) != null ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KsFeedAd feed = getFeed(position);
        if (getItemViewType(position) != 1) {
            return getNormalView(convertView, parent, position);
        } else {
            return getAdView(convertView, parent, feed);
        }
    }

    @Override
    public int getViewTypeCount() {
        // Two types give the ListView separate recycle pools, so the convertView reaching each
        // builder carries the holder class that builder casts its tag to.
        return 2;
    }

    private static class ItemViewHolder {

        TextView title;
    }

    private static class AdViewHolder {

        FrameLayout container;

        AdViewHolder(View rootView) {
            container = rootView.findViewById(R.id.feed_container);
        }
    }
}
