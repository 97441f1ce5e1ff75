/*
 * Lists fee kinds as plain text rows of name and amount. On each reset it rebuilds a shared map
 * from fee name to numeric type. Because the map is static, the most recent reset across all
 * instances decides what any reader finds.
 */
package cn.telvobex.feparks.function.bill.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.BillDetailInfoVO;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fee kinds in the enterprise bill header (name and amount). Setting them records each fee
 * name's raw type in typeIconMap, which the bill rows read to colour their icons.
 */
public class BillTypeAdapter extends BaseListAdapter<BillDetailInfoVO> {

    /**
     * Shared by every instance. When fee names repeat, the map keeps the type of the last item
     * with that name.
     */
    public static final Map<String, Integer> typeIconMap = new HashMap<>();

    public BillTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public void resetItems(List<BillDetailInfoVO> items) {
        // Clearing first drops names left from the previous list. A null list leaves the map
        // empty.
        typeIconMap.clear();
        if (items != null) {
            for (BillDetailInfoVO item : items) {
                // The type is parsed with 0 as the default.
                typeIconMap.put(item.getFyname(), StringUtils.parseIntOrDefault(item.getType(), 0));
            }
        }
        super.resetItems(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView only when it is a TextView; otherwise a new row is built.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        int pad = DisplayUtil.dpToPxInt(8);
        row.setPadding(pad, pad, pad, pad);
        row.setTextColor(0xFF212121);
        BillDetailInfoVO item = getItem(position);
        // For example, name Rent with money 1200.50 shows "Rent  ¥1200.50", and an empty money
        // shows "Rent  ¥0.00".
        row.setText(item.getFyname() + "  ¥" + (StringUtils.isEmpty(item.getMoney()) ? "0.00" : item.getMoney()));
        return row;
    }
}
