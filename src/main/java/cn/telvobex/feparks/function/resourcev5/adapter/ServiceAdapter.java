/*
 * Feeds a ListView with service options. When countable is true, each row shows a CountLayout
 * whose count is stored per ServiceVO in selections. Every change recomputes the grand total in
 * fen and reports it to TotalListener. buildSelectionJson turns the non-zero selections into a
 * JSON list of id and number pairs.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ServiceBindingBase;
import cn.telvobex.feparks.function.pointmall.view.CountLayout;
import cn.telvobex.feparks.model.vo.resourcev5.ServiceVO;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceAdapter extends BaseAdapter implements CountLayout.CountListener {
    private List<ServiceVO> items;
    private Context context;
    private boolean countable; // 记录当前服务是否可以计数
    /**
     * onResultCount reports nothing while this is null.
     */
    private TotalListener listener;
    /**
     * HashMap lookups go through ServiceVO's equals and hashCode, and getView always uses the
     * instance from items as the key.
     */
    private Map<ServiceVO, Integer> selections = new HashMap<>(); // 每项服务选择的数量，行复用后仍保留


    public ServiceAdapter(Context context, List<ServiceVO> items, boolean countable) {
        this.items = items;
        this.context = context;
        this.countable = countable;
    }

    public interface TotalListener {
        void onTotalChanged(int total);
    }

    /**
     * Entries with count 0 are skipped, so reducing a service back to zero drops it from the
     * result. The order of entries follows HashMap iteration and is undefined, and each count is
     * written as a string, for example 3 becomes "3".
     */
    public String buildSelectionJson() {
        List<Map<String, String>> json = new ArrayList<>();
        for (Map.Entry<ServiceVO, Integer> entry : selections.entrySet()) {
            if (entry.getValue() == 0) {
                continue;
            }
            Map<String, String> item = new HashMap<>();
            item.put("", entry.getKey().getId());
            item.put("number", entry.getValue() + "");
            json.add(item);

        }
        return JsonUtils.toJson(json);
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public class ServiceViewHolder {
        public ServiceBindingBase binding;
    }


    /**
     * Rows are recycled: a binding is inflated only when convertView is null, then kept in the
     * root view's tag for later reuse.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ServiceViewHolder v;
        if (null == convertView) {
            v = new ServiceViewHolder();
            v.binding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(viewGroup.getContext()),
                            R.layout.res_v5_service_list_item,
                            viewGroup,
                            false);
            v.binding.getRoot().setTag(v);
        } else {
            v = (ServiceViewHolder) convertView.getTag();
        }

        final ServiceVO service = items.get(i);
        v.binding.setService(service);

        // The stored count is restored on every bind, so a recycled row shows this service's count
        // rather than the last one it displayed; untouched services start at 0. The count listener
        // is replaced on each bind so it writes to the current service.
        if (countable) {
            v.binding.countLayout.setRange(StringUtils.parseIntSafe(items.get(i).getGoods_max()), 0);
            v.binding.countLayout.setCount(selections.containsKey(service) ? selections.get(service) : 0);
            v.binding.countLayout.setCountListener((count, isAddOrReduce) -> {
                selections.put(service, count);
                onResultCount(count, isAddOrReduce);
            });
            v.binding.countLayout.setVisibility(View.VISIBLE);
            v.binding.quantityView.setVisibility(View.GONE);
        } else {
            v.binding.countLayout.setVisibility(View.GONE);
            v.binding.quantityView.setVisibility(View.VISIBLE);
        }

        v.binding.executePendingBindings();
        return v.binding.getRoot();
    }

    /**
     * Both arguments are ignored, and the total is rebuilt from every stored selection. For
     * example, counts 2 and 1 for services whose prices convert to 150 and 300 fen give 2*150 +
     * 1*300 = 600.
     */
    @Override
    public void onResultCount(int count, boolean isAddOrReduce) {
        if (listener != null) {
            int total = 0;
            for (Map.Entry<ServiceVO, Integer> entry : selections.entrySet()) {
                if (entry.getValue() == 0) {
                    continue;
                }
                int allPrice = entry.getValue() * StringUtils.yuanToFen(entry.getKey().getUnit_price());
                total = total + allPrice;
            }
            listener.onTotalChanged(total);
        }
    }

}
