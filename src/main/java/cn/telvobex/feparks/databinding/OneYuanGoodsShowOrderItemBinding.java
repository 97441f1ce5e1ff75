/*
 * Binds one show-order entry to a card: avatar image, username, comment time and content text.
 * setShowOrder stores the entry and raises bit 1, and invalidateAll sets bit 2. On either bit,
 * executeBindings reads the entry once and rewrites the four views, hiding the content text when
 * it is empty. The image grid and top layout are only exposed through the base class;
 * executeBindings never touches them.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsShowOrderVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.gird.ImageGridView;

public class OneYuanGoodsShowOrderItemBinding extends OneYuanGoodsShowOrderBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Container, top_layout and image_grid_view are found by id into slots 5, 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.top_layout, 6);
        sViewsWithIds.put(R.id.image_grid_view, 7);
    }

    /**
     * Bit 1 marks a new entry and bit 2 a full rebind; mask 3 covers both.
     */
    private long mDirtyFlags = -1L;
    private final ImageView avatarImage;
    private final TextView usernameText;
    private final TextView commentTimeText;
    public OneYuanGoodsShowOrderItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OneYuanGoodsShowOrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the content text, which is bound through the base field contentText; slots 1
        // to 3 are the avatar, username and comment time views kept here.
        super(bindingComponent, root, 0, (CardView)bindings[0], (RelativeLayout)bindings[5], (TextView)bindings[4], (ImageGridView)bindings[7]
                , (LinearLayout)bindings[6]
        );
        this.rootCard.setTag(null);
        this.contentText.setTag(null);
        this.avatarImage = (ImageView)bindings[1];
        this.avatarImage.setTag(null);
        this.usernameText = (TextView)bindings[2];
        this.usernameText.setTag(null);
        this.commentTimeText = (TextView)bindings[3];
        this.commentTimeText.setTag(null);
        setRootTag(root);

        // Bit 2 forces a full first pass, even before setShowOrder is called.
        invalidateAll();
    }

    @Override
    public void setShowOrder(OneYuanGoodsShowOrderVO showOrder) {
        // Stores the entry, then raises bit 1 under the lock before scheduling the pass.
        this.showOrder = showOrder;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 2, which still passes mask 3.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a setter call during this pass
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int showOrderContentEmptyViewAndroidGONEViewAndroidVISIBLE = 0;
        java.lang.String showOrderComment_time = null;
        java.lang.String showOrderUserimg = null;
        java.lang.String showOrderContent = null;
        java.lang.String showOrderUsername = null;
        cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsShowOrderVO showOrder = this.showOrder;


        if((dirtyFlags & 3) != 0) {
            // A null entry skips the getters, so every value passed to the views below is null.
            if (showOrder != null) {
                // read showOrder.comment_time
                showOrderComment_time = showOrder.getComment_time();
                // read showOrder.content
                showOrderContent = showOrder.getContent();
                // read showOrder.userimg
                showOrderUserimg = showOrder.getUserimg();
                // read showOrder.username
                showOrderUsername = showOrder.getUsername();
            }
            // read StringUtils.isEmpty(showOrder.content)
            boolean isEmpty = StringUtils.isEmpty(showOrderContent);
            if((dirtyFlags & 3) != 0) {
                if(isEmpty) {
                        dirtyFlags |= 8;
                    }
                else {
                        dirtyFlags |= 4;
                    }
            }

                // Empty content removes contentText from the layout (GONE); non-empty content
                // shows it.
                showOrderContentEmptyViewAndroidGONEViewAndroidVISIBLE = ((isEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {
            this.contentText.setVisibility(showOrderContentEmptyViewAndroidGONEViewAndroidVISIBLE);
            // The text is written even when the view has just been set GONE.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, showOrderContent);
            // The avatar string goes through BindingUtils.loadSealImage rather than loadImage.
            BindingUtils.loadSealImage(this.avatarImage, showOrderUserimg);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.usernameText, showOrderUsername);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentTimeText, showOrderComment_time);
        }
    }

    /**
     * Every variable id is refused; the entry can only be given through setShowOrder.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
