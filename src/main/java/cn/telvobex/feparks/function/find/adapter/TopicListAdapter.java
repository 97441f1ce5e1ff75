/*
 * Binds topic cards in a paged list built on LoadMoreAdapter. A card hides its cover image when
 * the topic has no image URL. Tapping the card opens TopicDetailActivity for that topic. A long
 * press on a topic the current user released asks for confirmation and then passes the topic to
 * the delete listener, so removal is left to the caller. Tapping the avatar passes the topic to
 * the click listener. The listeners are optional and are set after construction.
 */
package cn.telvobex.feparks.function.find.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicCardBaseBinding;
import cn.telvobex.feparks.function.find.TopicDetailActivity;
import cn.telvobex.feparks.model.vo.TopicVO;
import cn.telvobex.support.component.ClickListenerWrapper;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class TopicListAdapter extends LoadMoreAdapter<TopicVO> {

    private OnTopicDeleteListener deleteListener;
    private OnTopicItemListener itemListener;
    private OnTopicClickListener clickListener;

    public void setClickListener(OnTopicClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public TopicListAdapter(Context context) {
        super(context);
        // Stores the context in the field inherited from LoadMoreAdapter, which the click handlers
        // use to start activities and build dialogs.
        this.context = context;
    }

    public void setDeleteListener(OnTopicDeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setFootListener(OnTopicItemListener listener) {
        this.itemListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        TopicCardBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.topic_list_item, parent, false);
        TopicViewHolder viewHolder = new TopicViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        TopicViewHolder holder = (TopicViewHolder) viewHolder;

        // The view is only shown or hidden here; loading the image is left to the data binding set
        // at the end of this method.
        if (StringUtils.isEmpty(getItems().get(position).getImgurl())) {
            holder.binding.coverImage.setVisibility(View.GONE);
        } else {
            holder.binding.coverImage.setVisibility(View.VISIBLE);
        }


        // The tap handler is passed through ClickListenerWrapper.wrap before it is attached. The
        // intent is built from getItem at click time, so it uses the topic at the holder's bound
        // position.
        holder.binding.containerLayout.setOnClickListener(ClickListenerWrapper.wrap(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(TopicDetailActivity.createIntentFromTopic(context, getItem(position)));
            }
        }));

        holder.binding.containerLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The delete dialog appears only when the topic's releaseuserid matches the
                // logged-in user's ID; for anyone else the press just writes a debug log line.
                if (getItem(position).getReleaseuserid().equals(UserManager.getInstance().getUser().getUserID())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            new ContextThemeWrapper(context, R.style.AlertDialogCustom));
                    builder.setMessage(context.getString(R.string.del_topic_confirm));
                    builder.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (deleteListener != null) {
                                // The adapter does not remove the topic itself; the delete
                                // listener decides what happens.
                                deleteListener.onTopicDelete(getItem(position));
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
                } else {
                    Log.d("dd", "ni发的");
                }
                // Returning true consumes the long press, so a normal click does not also fire.
                return true;
            }
        });

        holder.binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onTopicClick(getItems().get(position));
                }
            }
        });
        holder.binding.setTopic(getItems().get(position));
        // Runs the binding immediately so a recycled card shows the new topic before it is drawn.
        holder.binding.executePendingBindings();
    }

    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        public TopicCardBaseBinding binding;

        public TopicViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnTopicClickListener {
        void onTopicClick(TopicVO topic);
    }

    public interface OnTopicItemListener {
    }

    public interface OnTopicDeleteListener {
        void onTopicDelete(TopicVO topic);
    }
}
