/*
 * Binds a PointGoodsVO to an item row: the image loaded from its imgs value, its title text, and
 * whether the image, price and title views are shown. The constructor resolves the views into an
 * indexed array with mapBindings, clears their binding tags and calls invalidateAll, which marks
 * the binding dirty and schedules a rebind. executeBindings later snapshots and clears dirtyFlags
 * under the lock, reads the item once and pushes the values into the views. hasPendingBindings
 * reports whether such a pass is still due.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;

public class PointGoodsItemBinding extends PointGoodsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        // Views with no binding expression are found by id and placed at fixed slots 5 and 6 of
        // the binding array; slots 0 to 4 hold the tagged views that receive values.
        viewIdMap.put(R.id.price_layout, 5);
        viewIdMap.put(R.id.shadow, 6);
    }

    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView priceText;

    public PointGoodsItemBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // The array size 7 is the highest slot used, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, viewIdMap));
    }

    private PointGoodsItemBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The base class receives slot 1 as the image, 3 as the price view, 5 as the price layout,
        // 6 as the shadow and 2 as the text view; slots 0 and 4 are kept only by this class.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[2]
        );
        this.imageView.setTag(null);
        this.rootLayout =  (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText =  (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        this.priceView.setTag(null);
        this.textView.setTag(null);
        // setRootTag links the root view back to this binding; invalidateAll runs last so the
        // rebind it requests finds every view field assigned.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, dropping the all-ones initial value to the single bit
                // 0x4, which still falls inside the 0x6 mask tested in executeBindings.
                dirtyFlags = 0x4L;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a bit set after this point stays in the
        // field and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String pointGoodsImgsJavaLangObjectNullString = null;
        boolean pointGoodsIdPointGoodsIdEqualsStringJava1 = false;
        java.lang.String pointGoodsTitleJavaLangObjectNullString = null;
        PointGoodsVO pointGoods = mPointGoods;
        java.lang.String pointGoodsIdJavaLangObjectNullPointGoodsId = null;

        // After invalidateAll, 0x4 & 0x6 is non-zero, so every read and view update below runs.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null item, imgs, id and title stay null; "-1".equals(null) is false, so
                // the views are made visible with empty content.
                if (pointGoods != null) {
                    // read pointGoods.imgs
                    pointGoodsImgsJavaLangObjectNullString = pointGoods.getImgs();
                    // read pointGoods.id
                    pointGoodsIdJavaLangObjectNullPointGoodsId = pointGoods.getId();
                    // read pointGoods.title
                    pointGoodsTitleJavaLangObjectNullString = pointGoods.getTitle();
                }

                // read "-1".equals(pointGoods.id)
                pointGoodsIdPointGoodsIdEqualsStringJava1 = "-1".equals(pointGoodsIdJavaLangObjectNullPointGoodsId);
            if((dirtyFlags & 0x6L) != 0) {
                if(pointGoodsIdPointGoodsIdEqualsStringJava1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // INVISIBLE keeps the view's space, so a "-1"
        // item still takes up its place in the layout.
        if ((dirtyFlags & 0x6L) != 0) {
            // an id of "-1" marks a placeholder item whose views are hidden
            this.imageView.setVisibility(((pointGoodsIdPointGoodsIdEqualsStringJava1) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE)));
            // The image is loaded from imgs whatever the id is; only the visibility depends on the
            // "-1" check.
            cn.telvobex.support.component.BindingUtils.loadImage(this.imageView,pointGoodsImgsJavaLangObjectNullString);
            this.priceText.setVisibility(((pointGoodsIdPointGoodsIdEqualsStringJava1) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE)));
            this.priceView.setVisibility(((pointGoodsIdPointGoodsIdEqualsStringJava1) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, pointGoodsTitleJavaLangObjectNullString);
            this.textView.setVisibility(((pointGoodsIdPointGoodsIdEqualsStringJava1) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE)));
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every variable id, so no value is assigned through the generic variable
     * path.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
