/*
 * A BaseRecyclerFragment that fills its list from a ProgressListRequest, reading the rows out of
 * ServiceProgressActivity.ProgressListResponse. The overrides give the base class the request, the
 * response type, the row extraction and ProgressAdapter. The adapter binds each ServiceProgressVO
 * to a service_progress_item row. Tapping a row builds a FormListItemVO from that row and opens
 * FormViewActivity with it.
 */
package cn.telvobex.feparks.function.progress;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ServiceProgressItemBinding;
import cn.telvobex.feparks.function.service.ServiceProgressActivity;
import cn.telvobex.feparks.function.service.form.FormViewActivity;
import cn.telvobex.feparks.model.protocol.ProgressListRequest;
import cn.telvobex.feparks.model.vo.FormListItemVO;
import cn.telvobex.feparks.model.vo.ServiceProgressVO;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

/**
 * The user's service progress (code 16): one row per submitted service with its latest state and
 * time; a row opens the service's progress steps.
 */
public class ProgressListActivity extends BaseRecyclerFragment {

    @Override
    protected void beforeBindView() {
        super.beforeBindView();
        // Load-more is turned off here, before the views are bound, so the setting is already in
        // place when the list is first set up.
        setNeedLoadingMore(false);
    }

    @Override
    public Request getRequestObj() {
        return new ProgressListRequest();
    }

    @Override
    public Class<? extends Response> getResponseClz() {
        return ServiceProgressActivity.ProgressListResponse.class;
    }

    @Override
    public List getResponseList(Response response) {
        // The cast requires the response to have been parsed as the class that getResponseClz
        // returns.
        return ((ServiceProgressActivity.ProgressListResponse) response).getProgressList();
    }

    @Override
    public LoadMoreAdapter getRecyclerAdapter() {
        return new ProgressAdapter(getActivity());
    }

    static class ProgressAdapter extends LoadMoreAdapter<ServiceProgressVO> {

        ProgressAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            ServiceProgressItemBinding item = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.service_progress_item, parent, false);
            return new RecyclerView.ViewHolder(item.getRoot()) {
            };
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The progress is captured by the click listener below, so each bind attaches a
            // listener for its own row.
            ServiceProgressVO progress = getItems().get(position);
            ServiceProgressItemBinding item = DataBindingUtil.getBinding(holder.itemView);
            item.setProgress(progress);
            item.executePendingBindings();
            holder.itemView.setOnClickListener(v -> {
                FormListItemVO form = new FormListItemVO();
                form.setTitle(progress.getTitle());
                form.setForm_id(progress.getFormid());
                // The title, formid and masterKey are copied into the FormListItemVO, which is
                // what FormViewActivity.newIntent takes.
                form.setDataid(progress.getMasterKey());
                context.startActivity(FormViewActivity.newIntent(context, form));
            });
        }
    }
}
