/*
 * Binds one NewsVO to the picture row: setVo stores it and requests a rebind, and executeBindings
 * sets the title text and passes the value of getImg, together with the image view, to
 * ImageLoader.displayImage. The dirty flag tracks whether that pass is still owed.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.support.utils.ImageLoader;

/**
 * Binding of home_news_list_title_item (the first row of the home page's news list: picture and
 * title) (part floorviews).
 */
public class NewsTitleItemBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private boolean dirty = true;

    static {
        sViewsWithIds.put(R.id.news_title_image, 1);
        sViewsWithIds.put(R.id.news_title_text, 2);
    }

    public final ImageView imageView;
    public final TextView titleText;
    /**
     * Only setVo assigns it; it stays null until then.
     */
    protected NewsVO mVo;

    public NewsTitleItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: index 0 plus 1 and 2 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private NewsTitleItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageView = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
    }

    public void setVo(NewsVO vo) {
        this.mVo = vo;
        // The flag is set before the request, so the pending state shows at once.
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
        dirty = false;
        // With no item set, neither the title nor the image is touched.
        if (mVo != null) {
            titleText.setText(mVo.getTitle());
            // Loading is left to ImageLoader; this line only passes the view and the value of
            // getImg.
            ImageLoader.displayImage(imageView, mVo.getImg());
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
