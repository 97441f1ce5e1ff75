/*
 * Renders each DocTypeVO as a 48dp centered text row whose colors follow its status. The single
 * selection is kept in the items themselves: a tap rewrites every item's status and then tells the
 * DocTypeClickListener. Nothing outside the items stores which type is chosen.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.DocTypeVO;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/**
 * The document types, one row each; the selected type (status 1) is marked. A tap selects the
 * type and reports it to the listener.
 */
public class DocumentTypeAdapter extends LoadMoreAdapter<DocTypeVO> {

    public interface DocTypeClickListener {
        void onDocTypeClick(DocTypeVO type);
    }

    private DocTypeClickListener listener;

    public DocumentTypeAdapter(Context context) {
        super(context);
    }

    public void setDocTypeClickListener(DocTypeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(48)));
        row.setGravity(Gravity.CENTER);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DocTypeVO type = getItems().get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(type.getName());
        // Only status 1 counts as selected; any other value is drawn as unselected.
        boolean selected = type.getStatus() == 1;
        row.setSelected(selected);
        row.setBackgroundColor(context.getResources().getColor(selected ? R.color.white : R.color.service_bg));
        row.setTextColor(context.getResources().getColor(selected ? R.color.doc_type_selected : R.color.black));
        row.setOnClickListener(v -> {
            // Compared by identity: the tapped object gets 1 and every other object gets 0. With
            // three types and a tap on the second, the statuses end as 0, 1, 0.
            for (DocTypeVO item : getItems()) {
                item.setStatus(item == type ? 1 : 0);
            }
            // All rows are redrawn because the previously selected row, wherever it is, must lose
            // its marking. The listener runs afterwards, so it sees the new statuses.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onDocTypeClick(type);
            }
        });
    }
}
