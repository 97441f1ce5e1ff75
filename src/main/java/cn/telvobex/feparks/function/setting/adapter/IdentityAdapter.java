/*
 * Shows a paged list of OtherUserVO identities in a RecyclerView, and each row is inflated through
 * data binding and kept in an IdentityViewHolder. A click on the row, or on the row's update icon,
 * goes to the optional IdentityListener set with setListener as a select or remove request for
 * that row's item. The update icon is visible only on the row whose id matches the signed-in
 * user's ID from UserManager.
 */
package cn.telvobex.feparks.function.setting.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OtherUserInfoBindingBase;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.model.vo.setting.OtherUserVO;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/**
 * 身份选择的适配器
 */
public class IdentityAdapter extends LoadMoreAdapter<OtherUserVO> {

    private Context context;
    private IdentityListener listener;

    public IdentityAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        // The binding is kept on the holder so onBindItemViewHolder can reach the row's views
        // without looking them up.
        OtherUserInfoBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.setting_change_identity_list_item, parent, false);

        IdentityViewHolder holder = new IdentityViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        IdentityViewHolder identityHolder = (IdentityViewHolder) holder;
        // Both listeners are replaced on every bind, and with no listener set the clicks do
        // nothing.
        identityHolder.binding.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSelect(getItems().get(position));
                }
            }
        });
        identityHolder.binding.updateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRemove(getItems().get(position));
                }
            }
        });
        OtherUserVO vo = getItems().get(position);
        identityHolder.binding.setUser(vo);
        // Applies the new user at once rather than on the next frame, so a recycled row does not
        // briefly show the previous item.
        identityHolder.binding.executePendingBindings();



        // With no signed-in user the icon's visibility is not touched, so a recycled row keeps
        // whatever visibility it last had.
        UserVO user = UserManager.getInstance().getUser();
        if (user != null){
            identityHolder.binding.updateIcon.setVisibility(StringUtils.isEqualNonEmpty(user.getUserID(), vo.getId())?View.VISIBLE:View.GONE);
        }
    }

    public static class IdentityViewHolder extends RecyclerView.ViewHolder {
        public OtherUserInfoBindingBase binding;

        public IdentityViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Can be set or replaced at any time, because each click reads the field when it happens.
     */
    public void setListener(IdentityListener listener) {
        this.listener = listener;
    }

    public interface IdentityListener {
        void onSelect(OtherUserVO otherUserVO);
        void onRemove(OtherUserVO otherUserVO);
    }

}
