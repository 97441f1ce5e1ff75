/*
 * Lets the user score and write a comment for each entry of a list, and writes edits straight back
 * into the CommentAddVO objects the adapter holds. Each bind detaches the holder's previous text
 * watcher. It then installs a fresh star listener and text watcher tied to the current position.
 * Last, it styles the row as the head, the bottom or a middle card of one rounded group.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.CommentAddBinding;
import cn.telvobex.feparks.model.vo.resourcev5.CommentAddVO;
import cn.telvobex.support.view.StarView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class CommentAddAdapter extends LoadMoreAdapter<CommentAddVO> {
    public static class CommentAddViewHolder extends RecyclerView.ViewHolder {

        public CommentAddBinding binding;

        /**
         * The watcher currently attached to commentContent, kept so the next bind of this recycled
         * holder can remove it; otherwise edits would also be written into the item the holder
         * showed before.
         */
        TextWatcher contentWatcher;

        public CommentAddViewHolder(View v) {
            super(v);
        }

    }

    private Context mContext;

    public CommentAddAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int position) {
        CommentAddBinding v = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.res_v5_comment_add_item, parent, false);
        CommentAddViewHolder viewHolder = new CommentAddViewHolder(v.getRoot());
        viewHolder.binding = v;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        CommentAddViewHolder holder = (CommentAddViewHolder) viewHolder;
        // Null only on the first bind of a newly created holder.
        if (holder.contentWatcher != null) {
            holder.binding.commentContent.removeTextChangedListener(holder.contentWatcher);
        }
        // The listener stores the new mark as Float text, so 3.0 is saved as "3.0". Replacing it
        // on every bind drops the listener tied to the holder's earlier position.
        holder.binding.starView.setStarChangeLister(new StarView.StarChangeListener() {
            @Override
            public void onStarChange(Float aFloat) {
                getItems().get(position).setScore(aFloat.toString());
            }
        });
        // The stored score must parse as a float, such as "5" or "4.5".
        holder.binding.starView.setMark(Float.parseFloat(getItems().get(position).getScore()));

        holder.binding.setComment(getItems().get(position));
        holder.binding.executePendingBindings();

        // Attached only after executePendingBindings, so any text the binding writes into the
        // field does not pass through this watcher.
        holder.contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int nums = holder.binding.commentContent.getText().length();
                // A 12-character entry shows "12/300". The watcher only updates this counter and
                // does not cut text longer than 300.
                holder.binding.commentContentNums.setText(nums + "/" + 300);
                getItems().get(position).setContent(s.toString());
            }
        };
        holder.binding.commentContent.addTextChangedListener(holder.contentWatcher);
        // With a single item, position 0 matches first, so that row gets the head style and no
        // bottom section. In a list of three, rows 0, 1 and 2 get the head, middle and bottom
        // styles.
        if (position == 0) {
            holder.binding.commentItemLineLayout.setVisibility(View.GONE);
            holder.binding.commentHead.setVisibility(View.VISIBLE);
            holder.binding.commentBottom.setVisibility(View.GONE);
            holder.binding.commentLayout.setBackground(loadDrawable(R.drawable.my_comments_rounded_head_bg));
        } else if (position == getItems().size() - 1) {
            holder.binding.commentItemLineLayout.setVisibility(View.VISIBLE);
            holder.binding.commentHead.setVisibility(View.GONE);
            holder.binding.commentBottom.setVisibility(View.VISIBLE);
            holder.binding.commentLayout.setBackground(loadDrawable(R.drawable.my_comments_rounded_bottom_bg));
        } else {
            holder.binding.commentItemLineLayout.setVisibility(View.VISIBLE);
            holder.binding.commentHead.setVisibility(View.GONE);
            holder.binding.commentBottom.setVisibility(View.GONE);
            // Middle rows use no rounded drawable, only a plain opaque white background.
            holder.binding.commentLayout.setBackgroundColor(Color.parseColor("#ffffffff"));
        }
    }

    /**
     * Resolves a drawable resource through the Context given to the constructor.
     */
    private Drawable loadDrawable(int resID) {
        return mContext.getResources().getDrawable(resID);
    }

}
