/*
 * Fetches page 1 of the user's points records once in onCreate, off the main thread, and shows
 * them in a plain vertical RecyclerView built in code. The adapter is attached only when the
 * response arrives. On error the stack trace is printed and the list stays empty. The subscription
 * is disposed in onDestroy.
 */
package cn.telvobex.feparks.function.pointmall;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PointRecordItemBinding;
import cn.telvobex.feparks.model.vo.pointmall.PointRecordVO;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.HttpApiManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The user's points records, opened from the points mall header: what earned or spent the points,
 * and when, one row each (point_record_item).
 */
public class RecordListActivity extends BaseActivity {

    private Disposable recordDisposable;

    public static Intent createIntent(Context context) {
        return new Intent(context, RecordListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        setContentView(list);
        // Only the first page is requested; this screen has no paging and no pull-to-refresh.
        recordDisposable = HttpApiManager.getDefaultApi().getIntegralRecordList(OpenKeyUtils.getEncodedOpenKey(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> list.setAdapter(new RecordAdapter(page.getRecordList())), Throwable::printStackTrace);
    }

    @Override
    protected void onDestroy() {
        if (recordDisposable != null) {
            // Disposing stops the success callback from touching the list after the activity is
            // gone.
            recordDisposable.dispose();
        }
        super.onDestroy();
    }

    private static class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<PointRecordVO> records;

        RecordAdapter(List<PointRecordVO> records) {
            this.records = records;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PointRecordItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.point_record_item, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated row. The binding stays reachable from the root view for onBindViewHolder.
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PointRecordItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
            // executePendingBindings applies the record now instead of on the next frame, so a
            // reused row does not briefly show the previous record.
            binding.setPointRecord(records.get(position));
            binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // A null record list from the server counts as empty instead of throwing.
            return records == null ? 0 : records.size();
        }
    }
}
