/*
 * Fills a list of purchase records for a goods item, with a data-bound header above the rows.
 * createHeaderView inflates the header and keeps its binding, which setHeaderData later fills from
 * the whole list response. Each row gets the record itself, a heart image that marks the current
 * user's own records, and two flags telling it whether it is the first or the last row.
 */
package cn.telvobex.feparks.function.rushbuy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OneYuanGoodsRecordBaseBinding;
import cn.telvobex.feparks.databinding.OneYuanGoodsRecordHeadBinding;
import cn.telvobex.feparks.model.protocol.rushbuy.OneYuanGoodsRecordListResponse;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsRecordVO;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class RecordAdapter extends LoadMoreAdapter<OneYuanGoodsRecordVO> {

    /**
     * Assigned only in createHeaderView, so setHeaderData works only once the header view has been
     * created.
     */
    private OneYuanGoodsRecordHeadBinding headBinding;
    private Context context;
    private OnRecordClickListener listener;

    public static class RecordViewHolder extends RecyclerView.ViewHolder{
        public OneYuanGoodsRecordBaseBinding binding;
        public RecordViewHolder(View itemView) {
            super(itemView);
        }
    }

    public RecordAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        OneYuanGoodsRecordBaseBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.rushbuy_one_yuan_goods_record_list_item,
                        parent,
                        false);
        RecordAdapter.RecordViewHolder holder = new RecordAdapter.RecordViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    protected View createHeaderView(Context context, ViewGroup parent) {
        headBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.rushbuy_one_yuan_goods_record_head,
                        parent,
                        false);
        return headBinding.getRoot();
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecordAdapter.RecordViewHolder viewHolder = (RecordAdapter.RecordViewHolder)holder;
        viewHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onRecordClick(getItems().get(position));
                }
            }
        });
        // Highlight the records made by the current user
        if (UserManager.getInstance().getUser().getUserID().equals(getItems().get(position).getUserid())){
            viewHolder.binding.heartImage.setImageResource(R.drawable.buy_red_heart);
        }
        else{
            viewHolder.binding.heartImage.setImageResource(R.drawable.buy_heart);
        }
        viewHolder.binding.setRecord(getItems().get(position));
        // For three records, row 0 gets leftMarker true, row 2 gets rightMarker true, and row 1
        // gets neither; a single record gets both.
        viewHolder.binding.setLeftMarker(position == 0 ? true : false);
        viewHolder.binding.setRightMarker(position == items.size() - 1 ? true : false);
        viewHolder.binding.executePendingBindings();

    }

    /**
     * Passes the full response to the header, which reads its fields through data binding.
     */
    public void setHeaderData(OneYuanGoodsRecordListResponse response){
        headBinding.setRecordList(response);
    }

    public interface OnRecordClickListener{
        void onRecordClick(OneYuanGoodsRecordVO record);
    }
}
