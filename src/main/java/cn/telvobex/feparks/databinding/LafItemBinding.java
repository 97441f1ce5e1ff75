/*
 * Binds a LafVO onto a card of views: up to three images, the user name, the creation time, the
 * content text and a head image, all held in fields of LafCardBinding. setLaf stores the item and
 * sets a dirty bit. The data-binding framework later calls executeBindings, which takes and clears
 * the bits under the object lock and then pushes every value to its view. The public constructor
 * finds the views through mapBindings and clears their binding tags. The protected one lets
 * one-image subclasses reuse the base with only an image and a content text.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.LafVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;

public class LafItemBinding extends LafCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots that are looked up by view id rather than by binding tag; they are filled in the
     * static block at the end.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Value 1 means laf changed and value 2 means a full refresh was asked for. Starting at -1
     * sets every bit, so a new binding reports pending work before anything is set.
     */
    private long mDirtyFlags = -1L;

    /** The image of the one-image rows (laf_content_item, laf_image_item); null in the card. */
    public final ImageView imageView;

    /** The one-image rows' base: their image and content text, no card views. */
    protected LafItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                             ImageView imageView, TextView contentText) {
        // Passes null for every card view except contentText, so those fields stay null for rows
        // built through this constructor.
        super(bindingComponent, root, localFieldCount, null, null, null, null, null, null, null, null, contentText, null);
        this.imageView = imageView;
    }

    public LafItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree into a 10-slot array. Slots 0 to 7 come from binding
        // tags, and slots 8 and 9 come from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LafItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of LafCardBinding's parameter list, not slot order. A wrong
        // index fails with a ClassCastException, or binds the wrong widget when two views share a
        // type.
        super(bindingComponent, root, 0, (CardView)bindings[0], (LinearLayout)bindings[8], (ImageView)bindings[5], (ImageView)bindings[6], (ImageView)bindings[7], (LinearLayout)bindings[9], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[4], (ImageView)bindings[1]);
        this.imageView = null;
        // Clears the binding tags that mapBindings used to find these eight views.
        this.cardView.setTag((Object)null);
        this.firstImage.setTag((Object)null);
        this.secondImage.setTag((Object)null);
        this.thirdImage.setTag((Object)null);
        this.createTimeText.setTag((Object)null);
        this.userNameText.setTag((Object)null);
        this.contentText.setTag((Object)null);
        this.headView.setTag((Object)null);
        // setRootTag links the root view back to this binding. invalidateAll then sets flag 2, so
        // the first pass writes every view even before setLaf is called.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setLaf(LafVO laf) {
        this.laf = laf;
        // executeBindings reads and clears the same field under this lock, so a set that races
        // with a pass is not lost.
        synchronized(this) {
            mDirtyFlags |= 1L;
        }

        // Tells property listeners that id 37 changed, then schedules a rebind instead of binding
        // at once.
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String thirdImage = null;
        String secondImage = null;
        String firstImage = null;
        String createTime = null;
        String username = null;
        String content = null;
        String userImg = null;
        LafVO laf = this.laf;
        // Mask 3 covers both bits, so either setLaf (1) or invalidateAll (2) triggers a full pass.
        // For example, flags of 2 give 2 & 3 = 2, which is nonzero.
        long dirtyFlagsOrLaf = dirtyFlags & 3L;
        if(dirtyFlagsOrLaf != 0L) {
            String imgStr = null;
            // With a null laf every value stays null, so the views are written with nulls rather
            // than left showing a previous item.
            if(laf != null) {
                imgStr = laf.getImg();
                content = laf.getContent();
                userImg = laf.getUserimg();
                createTime = laf.getCreatetime();
                username = laf.getUsername();
            }

            // split the image list and take up to the first three entries
            String[] imgs = StringUtils.splitNonEmpty(imgStr);
            // getFromArray returns null for an index past the end. An image string with two
            // entries therefore leaves thirdImage null, and that view is loaded with null.
            if(imgs != null) {
                thirdImage = getFromArray(imgs, 2);
                firstImage = getFromArray(imgs, 0);
                secondImage = getFromArray(imgs, 1);
            }
        }

        if(dirtyFlagsOrLaf != 0L) {
            BindingUtils.loadBannerImage(this.firstImage, firstImage);
            BindingUtils.loadBannerImage(this.secondImage, secondImage);
            BindingUtils.loadBannerImage(this.thirdImage, thirdImage);
            TextViewBindingAdapter.setText(this.createTimeText, createTime);
            TextViewBindingAdapter.setText(this.userNameText, username);
            TextViewBindingAdapter.setText(this.contentText, content);
            BindingUtils.loadSealImage(this.headView,userImg);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. The value 2 alone still suffices, because any masked bit
            // makes executeBindings rebind everything.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, including the initial -1 before the first pass.
            if(mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    static {
        // Only the two views without binding tags are located by id. Their slots 8 and 9 are cast
        // to LinearLayout in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.imgVie_wrap, 9);
    }

    /**
     * Reports every variable id as unknown, so the item can only be supplied through setLaf.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
