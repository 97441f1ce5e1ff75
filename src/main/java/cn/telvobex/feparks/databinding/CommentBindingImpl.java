/*
 * Binds a comment and an optional order item onto one list-row layout. Each setter stores its
 * variable, sets that variable's bit in mDirtyFlags under the object's lock and requests a rebind.
 * executeBindings later takes and clears those bits and reads the needed getters into locals. It
 * then derives the visibilities and rewrites only the views that belong to the changed variables.
 * The comment feeds the avatar, user name, time, content, reply and booking texts, while the order
 * item feeds the cover image, price, title, time and the images block.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.StarView;

public class CommentBindingImpl extends CommentItemBinding  {

    /**
     * Bit 0x1 marks the comment as changed, 0x2 the order item and 0x4 a full rebind. Starting at
     * -1 sets every bit, so the binding reads as pending, but the constructor's invalidateAll
     * replaces that value with 0x4.
     */
    private long mDirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array that mapBindings fills; slots 12 to 15 are
     * found by id, and slots 0 to 11 are views found through layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.star, 12);
        sViewsWithIds.put(R.id.comment_layout, 13);
        sViewsWithIds.put(R.id.img_qr, 14);
        sViewsWithIds.put(R.id.type_comment, 15);
    }

    private final LinearLayout commentRoot;
    private final TextView replyText;
    private final TextView bookResText;
    private final TextView userNameText;
    private final TextView timeText;
    private final TextView contentText;
    private final TextView priceText;
    private final LinearLayout imagesLayout;

    public CommentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots cover indices 0 to 15, the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private CommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, which jumps between
        // slots (13 first, then 1, 5, 14, 12, 7, 6, 15); reordering them would store a view in the
        // wrong field or fail the cast.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[13]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (ImageView) bindings[14]
                , (StarView) bindings[12]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[15]
        );

        // Each view found through a layout tag has that tag cleared once its reference is stored.
        this.ivAvatar.setTag(null);
        this.ivCover.setTag(null);
        this.commentRoot = (LinearLayout) bindings[0];
        this.commentRoot.setTag(null);
        this.replyText = (TextView) bindings[10];
        this.replyText.setTag(null);
        this.bookResText = (TextView) bindings[11];
        this.bookResText.setTag(null);
        this.userNameText = (TextView) bindings[2];
        this.userNameText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.priceText = (TextView) bindings[8];
        this.priceText.setTag(null);
        this.imagesLayout = (LinearLayout) bindings[9];
        this.imagesLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);

        // setRootTag links the root view to this binding before invalidateAll schedules the first
        // pass, so the views get written even if no variable is ever set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops the per-variable bits, which is fine because 0x4
            // alone matches both masks 0x5 and 0x6 and every view is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set, per-variable or full, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setComment(cn.telvobex.feparks.model.vo.resourcev5.CommentVO Comment) {
        // The value is stored before bit 0x1 is set, so the pass triggered by requestRebind reads
        // the new comment; listeners are told that property id 23 changed.
        this.comment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setOrderItem(OrderItemVO OrderItem) {
        // Works like setComment but with bit 0x2 and property id 37, so only the order-item views
        // are rewritten unless a full rebind is also pending.
        this.orderItem = OrderItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs while views are being
            // written sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.telvobex.feparks.model.vo.resourcev5.CommentVO Comment = comment;
        String commentEntityBookRes = null;
        boolean commentEntityContentReplyEmpty = false;
        String commentEntityUserIco = null;
        int commentContentReplyVisibility = 0;
        String commentEntityContentReply = null;
        String commentEntityContent = null;
        String commentEntityUsername = null;
        String commentEntityCommenttime = null;
        OrderItemVO orderItem = this.orderItem;
        int orderItemImagesImageCover = 0;
        String orderItemImagesImage0 = null;
        String orderItemTimes = null;
        String orderItemPrice = null;
        java.util.List<java.lang.String> orderItemImages = null;
        int orderItemImagesImageCoverViewVISIBLEImagesImageCoverViewGONE = 0;
        String orderItemTitle = null;

        // Mask 0x5 is the comment bit or the full-rebind bit; with a null comment every text local
        // stays null and only the emptiness test on the reply runs.
        if ((dirtyFlags & 0x5L) != 0) {

                if (Comment != null) {
                    // read comment.bookRes
                    commentEntityBookRes = Comment.getBookRes();
                    // read comment.userIco
                    commentEntityUserIco = Comment.getUserIco();
                    // read comment.contentReply
                    commentEntityContentReply = Comment.getContentReply();
                    // read comment.content
                    commentEntityContent = Comment.getContent();
                    // read comment.username
                    commentEntityUsername = Comment.getUsername();
                    // read comment.commenttime
                    commentEntityCommenttime = Comment.getCommenttime();
                }

                // read StringUtils.isEmpty(comment.contentReply)
                commentEntityContentReplyEmpty = StringUtils.isEmpty(commentEntityContentReply);
            // 0x40 or 0x20 records, in the local copy only, which side of the reply-empty test was
            // taken.
            if((dirtyFlags & 0x5L) != 0) {
                if(commentEntityContentReplyEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read StringUtils.isEmpty(comment.contentReply) ? View.GONE : View.VISIBLE
                commentContentReplyVisibility = ((commentEntityContentReplyEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x6 is the order-item bit or the full-rebind bit; for example, calling only
        // setOrderItem leaves dirtyFlags at 0x2, so this block runs and the 0x5 block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                // transformImages is read as a field, not through a getter.
                if (orderItem != null) {
                    // read orderItem.times
                    orderItemTimes = orderItem.getTimes();
                    // read orderItem.price
                    orderItemPrice = orderItem.getPrice();
                    // read orderItem.title
                    orderItemTitle = orderItem.getTitle();
                    // read orderItem.transformImages
                    orderItemImages = orderItem.transformImages;
                }

                // read orderItem != null
                orderItemImagesImageCover = ((orderItem != null) ? 1 : 0);
            // 0x10 or 0x8 records, in the local copy, whether an order item was present.
            if((dirtyFlags & 0x6L) != 0) {
                if(orderItemImagesImageCover != 0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // getFromList returns the first entry, or null for an empty list, so an item without
            // images passes null to the cover loader.
            if ((dirtyFlags & 0x6) != 0) {
                    // read orderItem.transformImages != null ? orderItem.transformImages[0] : null
                    orderItemImagesImage0 = ((orderItemImages != null) ? getFromList(orderItemImages, 0) : null);}

                // read orderItem != null ? View.VISIBLE : View.GONE
                orderItemImagesImageCoverViewVISIBLEImagesImageCoverViewGONE = ((orderItemImagesImageCover != 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // imagesLayout is VISIBLE whenever an order item is set and GONE when it is null.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null order item, the cover loader, price, title and time all receive null.
            BindingUtils.loadImageDefault(this.ivCover, orderItemImagesImage0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, orderItemPrice);
            this.imagesLayout.setVisibility(orderItemImagesImageCoverViewVISIBLEImagesImageCoverViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, orderItemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, orderItemTimes);
        }
        // Runs for a comment change or a full rebind; replyText gets its text and then its
        // visibility, GONE when StringUtils.isEmpty reports the reply empty and VISIBLE otherwise.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingUtils.loadSealImage(this.ivAvatar, commentEntityUserIco);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyText, commentEntityContentReply);
            this.replyText.setVisibility(commentContentReplyVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bookResText, commentEntityBookRes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, commentEntityUsername);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, commentEntityCommenttime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, commentEntityContent);
        }
    }

    /**
     * Every variable id is rejected, so the comment and order item can only be set through the
     * typed setters.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
