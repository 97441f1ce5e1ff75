/*
 * Binds one NewsVO to a news row: setVo stores it and requests a rebind, and executeBindings later
 * writes its title and publish time into the two text views. The type badge and the divider are
 * only exposed as fields; dirty records whether a pass is still owed.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.NewsVO;

/**
 * Binding of home_news_list_item (a row of the home page's news list: type badge, title, time and
 * a divider) (part floorviews). The adapter fills the type badge itself.
 */
public class NewsItemBinding2 extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.news_type_text, 1);
        sViewsWithIds.put(R.id.news_item_title, 2);
        sViewsWithIds.put(R.id.news_item_time, 3);
        sViewsWithIds.put(R.id.news_divider, 4);
    }

    public final TextView typeText;
    public final TextView titleText;
    public final TextView timeText;
    public final View divider;
    /**
     * Null until setVo is called; setVariable does not set it.
     */
    protected NewsVO mVo;

    public NewsItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots, covering index 0 and the indices 1 to 4 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private NewsItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.typeText = (TextView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.timeText = (TextView) bindings[3];
        this.divider = (View) bindings[4];
        setRootTag(root);
    }

    public void setVo(NewsVO vo) {
        this.mVo = vo;
        dirty = true;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared before writing, so a setVo made during this pass marks the row dirty again.
        dirty = false;
        // A null item writes nothing, so the two views keep their earlier text.
        if (mVo != null) {
            titleText.setText(mVo.getTitle());
            // Both values go straight to setText; no formatting is applied to the time here.
            timeText.setText(mVo.getPublishtime());
        }
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
