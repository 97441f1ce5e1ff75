/*
 * Binds one ExpertVO to a list row. setExpert stores the object and flags it. executeBindings
 * reads the rate, message count, image, personal pro and name, writes four texts, loads the
 * avatar, and hides the avatar when the image string is empty. The setter, invalidateAll,
 * hasPendingBindings and executeBindings share the dirtyFlags word under a lock on the binding.
 * The row's eight view slots come from mapBindings, and two of them are found by id.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.ExpertVO;
import cn.telvobex.support.component.BindingUtils;
import cn.telvobex.support.utils.StringUtils;

public class ExpertListItemBinding extends ExpertListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 6 and 7 are found by id. In the constructor, slot 6 becomes messageText and slot 7
        // becomes extraText, and neither has its tag cleared.
        viewsWithIds.put(R.id.message, 6);
        viewsWithIds.put(R.id.rate, 7);
    }

    /**
     * Starts with every bit set, then becomes 0x2 in the constructor. setExpert adds 0x1, and
     * either bit triggers a full rebind.
     */
    private long dirtyFlags = -1L;

    private final RelativeLayout rootLayout;

    public ExpertListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots, indexed 0 to 7. The casts in the private constructor rely on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private ExpertListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed to the base: name 2, pro 3, rate 5, message 6, count 4, avatar 1,
        // extra 7. Slot 0 stays here as rootLayout.
        super(bindingComponent, root, 0, (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[4],
                (ImageView) bindings[1],
                (TextView) bindings[7]);
        this.nameText.setTag(null);
        this.proText.setTag(null);
        this.rateText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the row is written even before an expert is set.
        invalidateAll();
    }

    @Override
    public void setExpert(ExpertVO expert) {
        this.expert = expert;
        synchronized (this) {
            // Locks on the same monitor that executeBindings uses to read and clear the flags.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the snapshot and reset under the lock keeps a setExpert call made mid-pass
            // from being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExpertVO expert = this.expert;

        String expertRate = null;
        String expertMessageCount = null;
        String expertName = null;
        String expertPersonalImg = null;
        String expertPersonalPro = null;
        boolean imageEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {

            if (expert != null) {

                // read expert.rate
                expertRate = expert.getRate();
                // read expert.messageCount
                expertMessageCount = expert.getMessageCount();
                // read expert.personalImg
                expertPersonalImg = expert.getPersonalImg();
                // read expert.personalPro
                expertPersonalPro = expert.getPersonalPro();
                // read expert.name
                expertName = expert.getName();
            }
            // Decided before any view is written, so the visibility below matches the same image
            // string that is passed to loadImageFit.
            imageEmpty = StringUtils.isEmpty(expertPersonalImg);
            if ((dirtyFlags & 0x3L) != 0) {
                if(imageEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        String messageCountText = null;
        int avatarVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // read (expert.messageCount) + ("人")
            messageCountText = expertMessageCount + "人";
            // An empty image string hides the avatar with GONE, so it takes no space in the row.
            // Otherwise the avatar is VISIBLE.
            if(imageEmpty) {
                avatarVisibility = View.GONE;
            } else {
                avatarVisibility = View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, expertName);
            TextViewBindingAdapter.setText(this.proText, expertPersonalPro);
            TextViewBindingAdapter.setText(this.rateText, expertRate);
            TextViewBindingAdapter.setText(this.countText, messageCountText);
            // loadImageFit is still called when the image string is empty. The visibility set on
            // the next line hides the view in that case.
            BindingUtils.loadImageFit(this.avatarImage, expertPersonalImg);
            this.avatarImage.setVisibility(avatarVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, which alone passes every 0x3 check and rebinds the whole row.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always returns false, so the row's data can only be set through setExpert.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
