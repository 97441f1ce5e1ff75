/*
 * Binds a BusLineVO onto a vote card: the line name, a sentence with the vote count, and a vote
 * button whose text and background depend on whether the line is marked as voted. setLine stores
 * the line, sets bit 0x1 and requests a rebind. executeBindings takes and clears the dirty bits
 * under the lock; if the line changed or a full refresh is pending, it reads three fields once and
 * writes all four view properties. The card and the two ResizeTextViews passed to the constructor
 * are held by BusLineVoteBaseBinding.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.bus.BusLineVO;
import cn.telvobex.support.view.textview.ResizeTextView;

public class BusLineVoteBinding extends BusLineVoteBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Two views are found by ID into slots 4 and 5; slots 0–3 are located by mapBindings without
     * this table.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.container, 4);
        viewIds.put(R.id.detail_btn, 5);
    }

    /**
     * 0x1 is set by setLine and 0x2 by invalidateAll, and mask 0x3 reacts to either. Bits 0x4–0x20
     * are only set on the local copy during executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView3;

    public BusLineVoteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private BusLineVoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[4]
            , (ResizeTextView) bindings[5]
            , (ResizeTextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // voteButton is a base class field filled by the super call above; its tag is cleared like
        // those of the locally held views.
        this.voteButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags, so the constructor's first pass writes every view even before
            // setLine is called.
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
    public void setLine(BusLineVO line) {
        this.line = line;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String lineLineName = null;
        String voteButtonJavaLangStringVoteButton = null;
        String mboundView2CombineLine_vote_count = null;
        boolean booleanIsVote1 = false;
        String lineIs_vote = null;
        String lineVote_count = null;
        Drawable mboundView4AndroidAttrDrawableBtnRoundedGreenSolidCircleMboundView4AndroidAttrDrawableBtnRoundedGraySolidBg = null;
        BusLineVO line = this.line;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null line leaves is_vote, name and count null, so the button takes the
                // not-voted text and background.
                if (line != null) {
                    // read line.is_vote
                    lineIs_vote = line.getIs_vote();
                    // read line.line_name
                    lineLineName = line.getLine_name();
                    // read line.vote_count
                    lineVote_count = line.getVote_count();
                }

                // read ("1").equals(line.is_vote)
                booleanIsVote1 = ("1").equals(lineIs_vote);

                // read ("已有") + (line.vote_count)
                mboundView2CombineLine_vote_count = ("已有") + (lineVote_count);

                if((dirtyFlags & 0x3L) != 0) {
                    if(booleanIsVote1) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }

                // read Vote==1?"已投票":"我也想坐"
                voteButtonJavaLangStringVoteButton = (booleanIsVote1) ? "已投票" : "我也想坐";
                // Voted ("1") gives button text "已投票" with btn_rounded_gray_solid_bg. Any other
                // value, or null, gives "我也想坐" with btn_rounded_green_solid_circle.
                // getDrawableFromResource loads the drawable through the button's context.
                mboundView4AndroidAttrDrawableBtnRoundedGreenSolidCircleMboundView4AndroidAttrDrawableBtnRoundedGraySolidBg = getDrawableFromResource(voteButton, booleanIsVote1 ? R.drawable.btn_rounded_gray_solid_bg : R.drawable.btn_rounded_green_solid_circle);
                // read (("已有") + (line.vote_count)) + ("人想坐")
                mboundView2CombineLine_vote_count = (mboundView2CombineLine_vote_count) + ("人想坐");
        }
        // The count sentence is built in two steps, prefix plus count and then the suffix; for
        // example, a vote_count of "12" gives "已有12人想坐".
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, lineLineName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView2CombineLine_vote_count);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.voteButton, voteButtonJavaLangStringVoteButton);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.voteButton, mboundView4AndroidAttrDrawableBtnRoundedGreenSolidCircleMboundView4AndroidAttrDrawableBtnRoundedGraySolidBg);
        }
    }

    /**
     * Returns false for every id; the line can only be set through setLine.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
