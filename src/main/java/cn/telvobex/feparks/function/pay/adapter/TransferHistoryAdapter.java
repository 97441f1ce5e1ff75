/*
 * A ListView adapter that lists past transfer recipients with nickname, username and circular
 * avatar. setAccounts replaces the backing list and refreshes the view. getView reuses convertView
 * and keeps its child lookups in a holder stored as the view's tag.
 */
package cn.telvobex.feparks.function.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.TransferAccountVO;
import cn.telvobex.support.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TransferHistoryAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty. setAccounts may replace it with null, which getCount treats as zero rows.
     */
    private List<TransferAccountVO> accounts = new ArrayList<>();

    public TransferHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setAccounts(List<TransferAccountVO> accounts) {
        this.accounts = accounts;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return accounts == null ? 0 : accounts.size();
    }

    @Override
    public Object getItem(int position) {
        // Has no null or range check; ListView only asks for positions below getCount.
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable across setAccounts calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TransferViewHolder holder;
        // A fresh row is inflated and its views are found once; a recycled row gets them back from
        // its tag.
        if (convertView == null) {
            holder = new TransferViewHolder();
            // Inflating with a null root means the item layout's own root layout params are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.transfer_history_list_item, null);
            holder.headIcon = (ImageView) convertView.findViewById(R.id.head_icon);
            holder.nameText = (TextView) convertView.findViewById(R.id.proname);
            holder.phoneText = (TextView) convertView.findViewById(R.id.phone);
            convertView.setTag(holder);
        } else {
            holder = (TransferViewHolder) convertView.getTag();
        }
        TransferAccountVO account = (TransferAccountVO) getItem(position);
        holder.nameText.setText(account.getTo_nickname());
        holder.phoneText.setText(account.getTo_username());
        // Shows head_loading until the avatar at the recipient's image address has loaded.
        ImageLoader.displayCircleImage(holder.headIcon, account.getTo_userimage(), R.drawable.head_loading);
        return convertView;
    }

    class TransferViewHolder {
        ImageView headIcon;
        TextView nameText;
        TextView phoneText;
    }
}
