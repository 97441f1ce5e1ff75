/*
 * Builds one padded, dark-text TextView row for each PersonFollowVO, showing its nickname, on top
 * of BaseListAdapter, which holds the items that getItem reads.
 */
package cn.telvobex.feparks.function.personalhome.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.PersonFollowVO;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

/**
 * Rows of a user's followers / followed list (RelationshipFragment): the nickname of each person.
 */
public class PersonFollowAdapter extends BaseListAdapter<PersonFollowVO> {

    public PersonFollowAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; otherwise a fresh one is made from
        // the parent's context.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        int pad = DisplayUtil.dpToPxInt(12);
        row.setPadding(pad, pad, pad, pad);
        row.setTextColor(0xFF212121);
        row.setText(getItem(position).getNickname());
        return row;
    }
}
