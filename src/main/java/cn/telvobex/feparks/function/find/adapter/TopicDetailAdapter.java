/*
 * Drives a topic detail screen: a data-bound header with the topic's images, a grid of praise
 * avatars and counts, followed by comment rows of two view types. bindTopicDetail fills the header
 * and needs the header binding that createHeaderView makes first. A tap on the header, a comment
 * row, an avatar or the praise button goes to whichever listener has been set, and a tap with no
 * listener set does nothing. A praise updates the header at once: the count goes up by one, the
 * button locks, and the user's avatar slides in at the front of the grid through a layout
 * transition.
 */
package cn.telvobex.feparks.function.find.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicDetailBindingBase;
import cn.telvobex.feparks.databinding.TopicCommentBindingBase2;
import cn.telvobex.feparks.databinding.ReplyCommentSecondItemBinding;
import cn.telvobex.feparks.function.find.TopicDetailActivity;
import cn.telvobex.feparks.model.protocol.TopicDetailResponse;
import cn.telvobex.feparks.model.vo.CommentTypeVO;
import cn.telvobex.feparks.model.vo.TopicCommentVO;
import cn.telvobex.feparks.model.vo.TopicPraiseVO;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.ResizableImageView;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class TopicDetailAdapter extends LoadMoreAdapter<CommentTypeVO> {

    private Context context;
    /**
     * Set by createHeaderView; bindTopicDetail and the praise branch of clickListener both go
     * through it.
     */
    private TopicDetailBindingBase headerBinding;
    private ItemClickListener itemClickListener;
    private HeaderListener headerListener;
    private CommentListener commentListener;
    private PraiseAvatarListener praiseAvatarListener;
    private PraiseListener praiseListener;
    private TopicDetailResponse topicDetail;
    /**
     * One listener shared by the header views and every comment row, dispatching on the id of the
     * clicked view.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.topic_post_header:
                    if (headerListener != null)
                        headerListener.onHeaderClick();
                    break;
                // Both row layouts carry their CommentTypeVO in the view tag, set in
                // onBindItemViewHolder, so both ids lead to the same callback.
                case R.id.container:
                    if (itemClickListener != null)
                        itemClickListener.onItemClick((CommentTypeVO) v.getTag());
                    break;
                case R.id.container2:
                    if (itemClickListener != null)
                        itemClickListener.onItemClick((CommentTypeVO) v.getTag());
                    break;
                case R.id.praise_btn:
                    if (praiseListener != null) {
                        // The shown count must parse as a decimal integer, as bindTopicDetail
                        // leaves it; a count of "12" becomes "13".
                        final int praiseCount = Integer.parseInt(headerBinding.praiseCountText.getText().toString());
                        headerBinding.praiseCountText.setText(praiseCount + 1 + "");
                        headerBinding.praiseButton.setImageResource(R.drawable.like_check);
                        // Disabling the button stops a second tap from raising the count again.
                        headerBinding.praiseButton.setEnabled(false);
                        praiseListener.onPraised();
                        String headerIcon = UserManager.getInstance().getUser().getHeaderIcon();
                        ImageView imageView = new ImageView(context);
                        ImageLoader.displayCircleImage(imageView, headerIcon, R.drawable.default_head);
                        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(new ViewGroup.LayoutParams(DisplayUtil.dpToPx(40), DisplayUtil.dpToPx(40)));
                        imageView.setLayoutParams(layoutParams);
                        // Drops the sixth grid cell and puts the user's avatar at index 0, so the
                        // grid keeps its size. This needs at least six children, which the padding
                        // in bindTopicDetail guarantees. The transition installed there animates
                        // the shift.
                        headerBinding.imageGrid.removeViewAt(5);
                        headerBinding.imageGrid.addView(imageView, 0);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (praiseAvatarListener == null)
                                    return;
                                // The avatar added here has no praise record, so one is built
                                // holding only the current user's id.
                                TopicPraiseVO praiseVO = new TopicPraiseVO();
                                praiseVO.setUserid(UserManager.getInstance().getUser().getUserID());
                                praiseAvatarListener.onPraiseAvatarClick(praiseVO);
                            }
                        });
                    }
                    break;
            }
        }
    };

    public TopicDetailAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // When the base class reports 0, the item's own type is used. It is read from position -
        // 1, so the adapter position runs one ahead of the item index here. With no items, the
        // base type is kept.
        if (super.getItemViewType(position) == 0) {
            if (getItems().size() != 0)
                return getItems().get(position - 1).getType();
            else
                return super.getItemViewType(position);
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Only types 5 (comment) and 6 (second-level reply) get a holder; any other type returns
        // null.
        switch (viewType) {
            case 5:
                TopicCommentBindingBase2 topicCommentBindingBase = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.topic_comment_reply_item, parent, false);
                ReplyViewHolder replyViewHolder = new ReplyViewHolder(topicCommentBindingBase.getRoot());
                replyViewHolder.binding = topicCommentBindingBase;
                viewHolder = replyViewHolder;
                break;
            case 6:
                ReplyCommentSecondItemBinding secondItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.reply_comment_second_item, parent, false);
                SecondReplyViewHolder secondReplyViewHolder = new SecondReplyViewHolder(secondItemBinding.getRoot());
                secondReplyViewHolder.binding = secondItemBinding;
                viewHolder = secondReplyViewHolder;
                break;
        }
        return viewHolder;
    }

    @Override
    protected View createHeaderView(Context context, ViewGroup parent) {
        // The header binding is kept so later calls can fill and update the header without looking
        // views up.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.topic_detail_header, parent, false);
        return headerBinding.getRoot();
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ReplyViewHolder) {
            ReplyViewHolder replyViewHolder = (ReplyViewHolder) holder;
            // The tag is what clickListener hands to onItemClick for this row.
            replyViewHolder.binding.rootLayout.setTag(getItem(position));
            replyViewHolder.binding.rootLayout.setOnClickListener(clickListener);
            // A tap on the avatar passes only the comment part of the entry to the comment
            // listener, not the whole entry.
            replyViewHolder.binding.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commentListener != null)
                        commentListener.onCommentClick(getItem(position).getCom());
                }
            });
            replyViewHolder.binding.setTopicComment(getItems().get(position).getCom());
            replyViewHolder.binding.executePendingBindings();
        } else if (holder instanceof SecondReplyViewHolder) {
            SecondReplyViewHolder secondReplyViewHolder = (SecondReplyViewHolder) holder;
            secondReplyViewHolder.binding.rootLayout.setTag(getItem(position));
            secondReplyViewHolder.binding.rootLayout.setOnClickListener(clickListener);
            secondReplyViewHolder.binding.setReply(items.get(position).getRep());
            secondReplyViewHolder.binding.executePendingBindings();
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Sets the listener that gets avatar taps on comment rows.
     */
    public void setFootListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    public void setHeaderListener(HeaderListener headerListener) {
        this.headerListener = headerListener;
    }

    public void setPraiseAvatarListener(PraiseAvatarListener praiseAvatarListener) {
        this.praiseAvatarListener = praiseAvatarListener;
    }

    public void setPraiseListener(PraiseListener praiseListener) {
        this.praiseListener = praiseListener;
    }

    public void bindTopicDetail(final TopicDetailResponse topicDetail) {
        this.topicDetail = topicDetail;
        String[] imageUrls = StringUtils.splitNonEmpty(topicDetail.getImgurl());
        // Clearing first lets a repeat call rebuild the images instead of adding a second set.
        headerBinding.imageWrapLayout.removeAllViews();
        for (int i = 0; i < imageUrls.length; i++) {
            // Final copies let each image's listener open the gallery at its own index; with three
            // URLs, tapping the second opens index 1.
            final String[] finalImageUrls = imageUrls;
            final int finalI = i;
            ResizableImageView imageView = new ResizableImageView(context);
            int margin = 8;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = margin;
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
            layoutParams.gravity = Gravity.CENTER;
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String url = imageUrls[i];
            ImageLoader.displayImage((ImageView) imageView, (Object) url);
            headerBinding.imageWrapLayout.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = GalleryAnimationActivity.createIntent(context, finalImageUrls, "", finalI);
                    context.startActivity(intent);
                }
            });
        }

        GridLayout imageGrid = headerBinding.imageGrid;
        // The transition is removed before the grid is cleared and refilled, so the rebuilt
        // avatars appear at once without animating.
        imageGrid.setLayoutTransition(null);
        imageGrid.removeAllViews();
        List<TopicPraiseVO> topicPraiseList = topicDetail.getTopicPraiseList();
        for (final TopicPraiseVO vo : topicPraiseList) {
            ImageView imageView = new ImageView(context);
            ImageLoader.displayCircleImage(imageView, vo.getUserimg(), R.drawable.default_head);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(new ViewGroup.LayoutParams(DisplayUtil.dpToPx(40), DisplayUtil.dpToPx(40)));
            imageView.setLayoutParams(layoutParams);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (praiseAvatarListener == null)
                        return;
                    praiseAvatarListener.onPraiseAvatarClick(vo);
                }
            });
            imageGrid.addView(imageView);
        }

        // Pads the grid with placeholder images up to six cells; two praises get four
        // placeholders, and six or more get none.
        if (topicDetail.getTopicPraiseList().size() - 6 < 0) {
            for (int i = 0; i < 6 - topicDetail.getTopicPraiseList().size(); i++) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.head_empty_bg);
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(new ViewGroup.LayoutParams(DisplayUtil.dpToPx(40), DisplayUtil.dpToPx(40)));
                imageView.setLayoutParams(layoutParams);
                imageGrid.addView(imageView);
            }
        }

        // A fresh transition goes on only after the grid is filled, so only later changes such as
        // a praise are animated: 300 ms each, with changing children staggered 30 ms apart.
        LayoutTransition transition = new LayoutTransition();
        imageGrid.setLayoutTransition(transition);
        transition.setStagger(LayoutTransition.CHANGE_APPEARING, 30);
        transition.setStagger(LayoutTransition.CHANGE_DISAPPEARING, 30);
        transition.setDuration(300);
        setupLayoutAnimations(transition);
        // An empty count in the response falls back to the "praiseCount" extra of the activity's
        // intent, so the context must be a TopicDetailActivity.
        headerBinding.praiseCountText.setText(StringUtils.isNotEmpty(topicDetail.getPraiseCount()) ?
                topicDetail.getPraiseCount() : ((TopicDetailActivity) context).getIntent().getStringExtra("praiseCount"));
        // Same fallback, using the "commentCount" extra, with the reply suffix appended.
        headerBinding.commentCountText.setText((StringUtils.isNotEmpty(topicDetail.getCommentCount()) ?
                topicDetail.getCommentCount() : ((TopicDetailActivity) context).getIntent().getStringExtra("commentCount")) + "回复");
        // A topic the user has already praised shows the checked, disabled button with no
        // listener; otherwise taps go to the praise branch of clickListener.
        if ("1".equals(topicDetail.getIsPraise())) {
            headerBinding.praiseButton.setImageResource(R.drawable.like_check);
            headerBinding.praiseButton.setEnabled(false);
            headerBinding.praiseButton.setOnClickListener(null);
        } else
            headerBinding.praiseButton.setOnClickListener(clickListener);
        headerBinding.avatarImage.setOnClickListener(clickListener);
        headerBinding.setDetail(topicDetail);
    }

    /**
     * 动画
     */
    private void setupLayoutAnimations(LayoutTransition transition) {
        // Appearing children shrink to nothing and grow back while fading in, over the
        // transition's appearing duration. LayoutTransition gives each affected child its own copy
        // of this animator with the child as target, so the end listener gets a view.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0f, 1f),
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        ).setDuration(transition.getDuration(LayoutTransition.APPEARING));

        transition.setAnimator(LayoutTransition.APPEARING, animator);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                ((View) ((ObjectAnimator) animator).getTarget()).setRotationY(0f);
            }
        });

        // LayoutTransition sets real bounds for a change animation only for the left, top, right
        // and bottom properties it finds here, so the 0 and 1 values just make those properties
        // present.
        ObjectAnimator changeAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofInt("left", 0, 1),
                PropertyValuesHolder.ofInt("top", 0, 1),
                PropertyValuesHolder.ofInt("right", 0, 1),
                PropertyValuesHolder.ofInt("bottom", 0, 1),
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0f, 1f)
        ).setDuration(transition.getDuration(LayoutTransition.CHANGE_APPEARING));

        transition.setAnimator(LayoutTransition.CHANGE_APPEARING, changeAnimator);
        // Scale is set back to 1 at the end so a cut-short change does not leave a child shrunk.
        changeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                ((View) ((ObjectAnimator) animator).getTarget())
                        .setScaleX(1f);
                ((View) ((ObjectAnimator) animator).getTarget())
                        .setScaleY(1f);
            }
        });

        // Disappearing children shrink and fade out, timed by the appearing duration rather than
        // their own.
        transition.setAnimator(LayoutTransition.DISAPPEARING, ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0f),
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        ).setDuration(transition.getDuration(LayoutTransition.APPEARING)));

        // the listener goes onto the appearing animator as well
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                ((View) ((ObjectAnimator) animator).getTarget()).setRotationY(0f);
            }
        });
    }

    /**
     * Gets the whole comment entry of a tapped row, read from that row's tag.
     */
    public interface ItemClickListener {
        void onItemClick(CommentTypeVO topicComment);
    }

    public interface CommentListener {
        void onCommentClick(TopicCommentVO comment);
    }

    public interface HeaderListener {
        void onHeaderClick();
    }

    /**
     * Gets the praise record of a tapped avatar; the user's own avatar added by a praise sends a
     * record holding only the user id.
     */
    public interface PraiseAvatarListener {
        void onPraiseAvatarClick(TopicPraiseVO praiseVO);
    }

    public interface PraiseListener {
        void onPraised();
    }

    /**
     * Holds the binding of a type 6 row; onCreateItemViewHolder sets it right after construction.
     */
    public static class SecondReplyViewHolder extends RecyclerView.ViewHolder {
        private ReplyCommentSecondItemBinding binding;

        public SecondReplyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the binding of a type 5 row; onCreateItemViewHolder sets it right after construction.
     */
    public static class ReplyViewHolder extends RecyclerView.ViewHolder {
        private TopicCommentBindingBase2 binding;

        public ReplyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
