/*
 * Fills one form list row from a FormListItemVO: the title, the application time, a status line
 * and a rating icon. executeBindings reads the item, then chooses the status text from spflag and
 * the icon from level through a chain of equality tests. Each test sets a branch bit in its local
 * copy of the flags, and later blocks read those bits so that only the branch that was taken gets
 * evaluated.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.FormListItemVO;

public class FormListItemBindingImpl extends FormListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views; all five slots are tagged.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public FormListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FormListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout and slot 4 is the icon; the text views take slots 1 to 3.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        // Queues the first bind only after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only the full-rebind bit and drops the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setItem(FormListItemVO Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the lock so a concurrent executeBindings cannot drop it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Work below uses the local copy; it also gains branch bits that never go back to
            // mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FormListItemVO item = mItem;
        String item_spflag = null;
        String item_level = null;
        String title = null;
        String item_createTime = null;
        boolean spflagEquals1 = false;
        boolean levelEquals1 = false;
        boolean levelEquals2 = false;
        String createTimeText = null;
        String statusValue = null;
        String statusLabel = null;
        Drawable levelDrawable = null;
        Drawable iconDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    // For a null item every field stays null, so no equality test below matches.
                    if (item != null) {
                        // read item.spflag
                        item_spflag = item.getSpflag();
                        // read item.level
                        item_level = item.getLevel();
                        // read item.title
                        title = item.getTitle();
                        // read item.createTime
                        item_createTime = item.getCreateTime();
                    }

                    // read "1".equals(item.spflag)
                    spflagEquals1 = "1".equals(item_spflag);
                    // read "1".equals(item.level)
                    levelEquals1 = "1".equals(item_level);
                    // read "申请时间：" + item.createTime
                    createTimeText = "申请时间：" + item_createTime;
                if((dirtyFlags & 0x3L) != 0) {
                    if(spflagEquals1) {
                            // 0x200 means spflag is "1"; 0x100 marks the other case and is the
                            // only one that needs the finer test below.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(levelEquals1) {
                            // 0x8 means level is "1"; 0x4 sends evaluation to the level "2" and
                            // level "3" tests.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        // Runs only when spflag is not "1"; otherwise statusValue stays null and is not used.
        if ((dirtyFlags & 0x100L) != 0) {

                // read "2".equals(item.spflag)
                boolean spflagEquals2 = "2".equals(item_spflag);

                if((dirtyFlags & 0x100L) != 0) {
                    if(spflagEquals2) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            // read "2".equals(item.spflag) ? "办结" : "待审"
            statusValue = ((spflagEquals2) ? ("办结") : ("待审"));
        }
        if ((dirtyFlags & 0x4L) != 0) {

                if (item != null) {
                    // read item.level
                    item_level = item.getLevel();
                }

                // read "2".equals(item.level)
                levelEquals2 = "2".equals(item_level);
            // 0x80 means level is "2"; 0x40 sends evaluation to the level "3" test.
            if((dirtyFlags & 0x4L) != 0) {
                if(levelEquals2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read "当前状态：" + ("1".equals(item.spflag) ? "处理中" : statusValue)
                statusLabel = "当前状态：" + (spflagEquals1 ? ("处理中") : (statusValue));
        }
        // Reached only when level is neither "1" nor "2".
        if ((dirtyFlags & 0x40L) != 0) {

                // read "3".equals(item.level)
                boolean levelEquals3 = "3".equals(item_level);

                if((dirtyFlags & 0x40L) != 0) {
                    if(levelEquals3) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            // read ("3".equals(item.level)) ? (form_vote_bad) : (form_vote_no)
            levelDrawable = getDrawableFromResource(this.iconImage, (levelEquals3) ? (R.drawable.form_vote_bad) : (R.drawable.form_vote_no));
        }

        if ((dirtyFlags & 0x4L) != 0) {

                // read ("2".equals(item.level)) ? (form_vote_good) : (levelDrawable)
                iconDrawable = ((levelEquals2) ? (getDrawableFromResource(this.iconImage, R.drawable.form_vote_good)) : (levelDrawable));
        }
        // Runs last so that level "1" overrides everything: iconDrawable stays null from the
        // earlier blocks in that case and is set here.
        if ((dirtyFlags & 0x3L) != 0) {

                // read ("1".equals(item.level)) ? (form_vote_very_good) : (iconDrawable)
                if (levelEquals1) {
                    iconDrawable = getDrawableFromResource(this.iconImage, R.drawable.form_vote_very_good);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, createTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            // A null drawable is possible only when neither flag bit 0x1 nor 0x2 was set, and then
            // this block does not run.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconDrawable);
        }
    }
    // dirty flag: bit 0x1 item changed, bit 0x2 full rebind, higher bits mark evaluated branches
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id; the row's item is supplied only through setItem.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
