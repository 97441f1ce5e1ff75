/*
 * Lists progress steps in a RecyclerView built in code inside the shared container layout. load
 * shows the mask and sends ProgressListRequest. On success the returned steps replace the contents
 * of the steps list, which the anonymous adapter reads for both the count and the binding, and the
 * mask is then hidden or switched to its empty state. On failure the mask shows the error, and its
 * reload hook calls load again. Because steps is the adapter's only data, it must be changed only
 * together with a notify call.
 */
package cn.telvobex.feparks.function.service;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ComplaintFormMainBinding;
import cn.telvobex.feparks.databinding.ServiceProgressItemBinding;
import cn.telvobex.feparks.model.protocol.ProgressListRequest;
import cn.telvobex.feparks.model.vo.ServiceProgressVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.LoadingMaskView;

import java.util.ArrayList;
import java.util.List;

/**
 * The progress of the user's service requests: sends ProgressListRequest and lists the steps
 * (title and time) that the server returns.
 */
public class ServiceProgressActivity extends BaseActivity {

    /** Reply to ProgressListRequest. */
    public static class ProgressListResponse extends Response {
        private List<ServiceProgressVO> progressList;

        public List<ServiceProgressVO> getProgressList() {
            return progressList;
        }
    }

    /**
     * Owned by the activity and read directly by the adapter; it is final, so the adapter always
     * sees the same list object.
     */
    private final List<ServiceProgressVO> steps = new ArrayList<>();
    private LoadingMaskView loadingMaskView;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, ServiceProgressActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComplaintFormMainBinding binding = DataBindingUtil.setContentView(this, R.layout.complaint_form_main);
        bindToolbar(binding, true);
        setTitleText("办理进度");
        toolbar.setNavigationOnClickListener(v -> finish());
        loadingMaskView = binding.getRoot().findViewById(R.id.loading_mask_view);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ServiceProgressItemBinding item = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.service_progress_item, parent, false);
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the
                // binding stays reachable from the root view through DataBindingUtil.
                return new RecyclerView.ViewHolder(item.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Recovers the binding made in onCreateViewHolder from the row's root view, so the
                // holder needs no field of its own.
                ServiceProgressItemBinding item = DataBindingUtil.getBinding(holder.itemView);
                item.setProgress(steps.get(position));
                item.executePendingBindings();
            }

            @Override
            public int getItemCount() {
                return steps.size();
            }
        };
        list.setAdapter(adapter);
        binding.container.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingMaskView.setReloadListener(this::load);
        load();
    }

    private void load() {
        loadingMaskView.showLoading();
        sendRequest(new ProgressListRequest(), ProgressListResponse.class);
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        // Cleared before filling, so a reload replaces the old steps instead of adding to them. A
        // reply with three steps leaves size 3 and hides the mask, while a reply whose
        // progressList is null leaves the list empty and shows the empty state.
        steps.clear();
        List<ServiceProgressVO> list = ((ProgressListResponse) response).getProgressList();
        if (list != null) {
            steps.addAll(list);
        }
        // Notified after the list changes and before the mask state is chosen, so the rows are
        // current whichever state follows.
        adapter.notifyDataSetChanged();
        if (steps.isEmpty()) {
            loadingMaskView.showEmpty();
        } else {
            loadingMaskView.hide();
        }
    }

    @Override
    protected void onRequestFailed(Request request, String errorCode, String errorMessage) {
        super.onRequestFailed(request, errorCode, errorMessage);
        // Steps from an earlier success stay in the list under the error mask.
        loadingMaskView.showError(errorMessage);
    }
}
