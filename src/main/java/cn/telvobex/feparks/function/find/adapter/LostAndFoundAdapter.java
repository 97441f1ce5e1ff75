/*
 * Binds lost-and-found cards in a paged list built on LoadMoreAdapter. Each card lays out up to
 * three image tiles according to how many image paths the item's image string splits into, and
 * tapping a tile opens a gallery at that tile's index. A long press on a card the current user
 * posted asks for confirmation and then hands the item to the long-click listener, so the adapter
 * itself never removes anything. Tapping the head view passes the item to the head-click listener.
 * Both listeners are optional and are set after construction.
 */
package cn.telvobex.feparks.function.find.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.LafCardBinding;
import cn.telvobex.feparks.model.vo.LafVO;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class LostAndFoundAdapter extends LoadMoreAdapter<LafVO> {

    private OnItemLongClickListener itemLongClickListener;
    private OnHeadClickListener headClickListener;
    /**
     * Kept separately from the base class context and used to start the gallery activity.
     */
    private Context mContext;

    public void setHeadClickListener(OnHeadClickListener listener) {
        this.headClickListener = listener;
    }

    public LostAndFoundAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public void setItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LafCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.laf_list_item,
                parent, false);
        LostAndFoundViewHolder viewHolder = new LostAndFoundViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        LostAndFoundViewHolder holder = (LostAndFoundViewHolder) viewHolder;

        //重置监听
        View.OnClickListener imageClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view's id picks the gallery start index: content_img2 opens at 1,
                // content_img3 at 2, and any other view at 0.
                int clickPosition = 0;
                switch (v.getId()) {
                    case R.id.content_img2:
                        clickPosition = 1;
                        break;
                    case R.id.content_img3:
                        clickPosition = 2;
                        break;
                    default:
                        break;
                }

                // The image string is split again on each click, so the gallery gets the item's
                // current paths rather than the ones from bind time.
                Intent intent = GalleryAnimationActivity.newIntent(mContext, StringUtils.splitNonEmpty(getItems().get(position).getImg()),
                        clickPosition);
                mContext.startActivity(intent);
            }
        };
        holder.binding.firstImage.setOnClickListener(imageClickListener);
        holder.binding.secondImage.setOnClickListener(imageClickListener);
        holder.binding.thirdImage.setOnClickListener(imageClickListener);
        // Items with no image string hide the whole image row, and the per-count layouts below are
        // skipped.
        if (StringUtils.isEmpty(getItems().get(position).getImg())) {
            holder.binding.imageContainer.setVisibility(View.GONE);
        } else {
            holder.binding.imageContainer.setVisibility(View.VISIBLE);
            int length = StringUtils.splitNonEmpty(getItems().get(position).getImg()).length;
            if (length == 1) {
                // A single image gets full width with the screen height as its height, and the
                // other two tiles are hidden.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getScreenHeight());
                params.weight = 1;
                holder.binding.firstImage.setLayoutParams(params);

                holder.binding.secondImage.setVisibility(View.GONE);
                holder.binding.thirdImage.setVisibility(View.GONE);
            } else if (length == 2) {
                // Two images each get a square of half the screen width, for example 540 by 540 px
                // on a 1080 px wide screen, with a 2 px right margin between them.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        DisplayUtil.getScreenWidth() / 2, DisplayUtil.getScreenWidth() / 2);
                params.rightMargin = 2;
                holder.binding.firstImage.setLayoutParams(params);
                holder.binding.secondImage.setLayoutParams(params);
                holder.binding.secondImage.setVisibility(View.VISIBLE);
                holder.binding.thirdImage.setVisibility(View.GONE);
            } else if (length == 3) {
                // Three images each get a square of a third of the screen width, for example 360
                // px on a 1080 px wide screen.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        DisplayUtil.getScreenWidth() / 3, DisplayUtil.getScreenWidth() / 3);
                params.rightMargin = 2;
                holder.binding.firstImage.setLayoutParams(params);
                holder.binding.secondImage.setLayoutParams(params);
                holder.binding.thirdImage.setLayoutParams(params);

                holder.binding.secondImage.setVisibility(View.VISIBLE);
                holder.binding.thirdImage.setVisibility(View.VISIBLE);
            } else {
                // More than three paths fall back to the single-image layout, so only the first
                // tile is shown.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getScreenHeight());
                params.weight = 1;
                holder.binding.firstImage.setLayoutParams(params);

                holder.binding.secondImage.setVisibility(View.GONE);
                holder.binding.thirdImage.setVisibility(View.GONE);
            }
        }
        holder.binding.containerLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only the item's own poster, whose userid matches the logged-in user's ID, gets
                // the delete dialog; other users' long presses do nothing.
                if (getItem(position).getUserid().equals(UserManager.getInstance().getUser().getUserID())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            new ContextThemeWrapper(context, R.style.AlertDialogCustom));
                    builder.setMessage(context.getString(R.string.del_lost_found_confirm));
                    builder.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (itemLongClickListener != null) {
                                // The item is read again by position when the dialog is confirmed,
                                // and the listener is expected to carry out the delete.
                                itemLongClickListener.onItemLongClick(getItem(position));
                            }
                        }
                    });
                    builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                // Returning true consumes the long press in every case, including when no dialog
                // opens.
                return true;
            }
        });

        holder.binding.headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (headClickListener != null) {
                    headClickListener.onHeadClick(getItems().get(position));
                }
            }
        });
        holder.binding.setLaf(getItems().get(position));
        // Runs the binding immediately so the card shows this item's data before the recycled view
        // is drawn.
        holder.binding.executePendingBindings();
    }

    public static class LostAndFoundViewHolder extends RecyclerView.ViewHolder {

        public LafCardBinding binding;

        public LostAndFoundViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(LafVO laf);
    }

    public interface OnHeadClickListener {
        void onHeadClick(LafVO laf);
    }
}
