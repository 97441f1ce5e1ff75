/*
 * Lists lottery numbers as plain strings, each in a TextView built in code rather than inflated
 * from a layout.
 */
package cn.telvobex.feparks.function.rushbuy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/** The user's lottery numbers in one period, one number a row. */
public class DuoBaoListAdapter extends LoadMoreAdapter<String> {

    public DuoBaoListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // These padding values are in pixels, not dp.
        view.setPadding(32, 16, 32, 16);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * String.valueOf turns a null entry into the text "null" instead of throwing.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(getItems().get(position)));
    }
}
