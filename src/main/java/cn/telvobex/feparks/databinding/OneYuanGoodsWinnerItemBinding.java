/*
 * Fills a winner card from one winner item: avatar in the base imageView, the period in the title
 * view, and username, join count and time texts. setWinner stores the item and raises bit 1, and
 * invalidateAll sets bit 2. executeBindings reads and clears the bits under the lock, then on
 * either bit rewrites all five views.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsWinnerVO;
import cn.telvobex.support.component.BindingUtils;

public class OneYuanGoodsWinnerItemBinding extends OneYuanWinnerCardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the container is found by id, in slot 6. The base class receives it as a
        // RelativeLayout, and nothing here writes to it.
        sViewsWithIds.put(R.id.container, 6);
    }

    /**
     * Bit 1 marks a new winner and bit 2 a full rebind; mask 3 tests both.
     */
    private long mDirtyFlags = -1L;
    private final TextView usernameText;
    private final TextView joinCountText;
    private final TextView timeText;
    public OneYuanGoodsWinnerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OneYuanGoodsWinnerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card, 1 the title view and 2 the image view; slots 3 to 5 are the text
        // views kept here.
        super(bindingComponent, root, 0, (CardView)bindings[0],  (RelativeLayout)bindings[6],
                (ImageView)bindings[2], (TextView)bindings[1]
        );
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.usernameText = (TextView)bindings[3];
        this.usernameText.setTag(null);
        this.joinCountText = (TextView)bindings[4];
        this.joinCountText.setTag(null);
        this.timeText = (TextView)bindings[5];
        this.timeText.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setWinner(OneYuanGoodsWinnerVO winner) {
        // Stores the winner, then raises bit 1 under the lock, so the scheduled pass reads the new
        // item.
        this.winner = winner;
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
            // Replaces any pending bits with 2, which still passes mask 3, so the first pass fills
            // every view.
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
        // Reads and clears the flags in one locked step, so a setWinner during this pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String winnerPeriods = null;
        java.lang.String winnerUserimg = null;
        java.lang.String winnerPeriodsText = null;
        java.lang.String winnerIsJoinCount = null;
        java.lang.String timeTextJavaLangStringWinnerCreate_timeText = null;
        java.lang.String winnerCreate_time = null;
        java.lang.String winnerUsername = null;
        cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsWinnerVO winner = this.winner;

        if ((dirtyFlags & 3) != 0) {
            // A null winner skips the getters, so each view receives a null value or a prefix
            // followed by null.
            if (winner != null) {
                // read winner.periods
                winnerPeriods = winner.getPeriods();
                // read winner.userimg
                winnerUserimg = winner.getUserimg();
                // read winner.is_join_count
                winnerIsJoinCount = winner.getIs_join_count();
                // read winner.create_time
                winnerCreate_time = winner.getCreate_time();
                // read winner.username
                winnerUsername = winner.getUsername();
            }


            // read ("期号 ") + (winner.periods)
            winnerPeriodsText = ("期号 ") + (winnerPeriods);
            // read ("揭晓时间：") + (winner.create_time)
            timeTextJavaLangStringWinnerCreate_timeText = ("揭晓时间：") + (winnerCreate_time);
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {
            // The winner's userimg goes into the base imageView through loadSealImage.
            BindingUtils.loadSealImage(this.imageView, winnerUserimg);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.usernameText, winnerUsername);
            // is_join_count is shown unchanged, with no prefix or unit.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.joinCountText, winnerIsJoinCount);
            // timeText shows 揭晓时间： followed by create_time as given.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeTextJavaLangStringWinnerCreate_timeText);
            // The title view shows 期号 plus the period; for example, periods 15 gives 期号 15.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, winnerPeriodsText);
        }
    }

    /**
     * Every variable id is refused; the winner can only be given through setWinner.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
