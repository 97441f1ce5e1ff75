/*
 * Finds the header image and container by id, clears the root's plain tag, registers itself on the
 * root and holds a home page bean set by its owner. All bind hooks are empty, so storing the bean
 * changes no view.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.pointmall.HomePageBean;

/**
 * Binding of layout point_hot_topic_list_header (part features3): the views that its code uses.
 */
public class HotTopicHeaderBinding extends ViewDataBinding {

    /**
     * The image maps to slot 1 and the container to slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_image, 1);
        sViewsWithIds.put(R.id.header_container, 2);
    }

    public final View headerImage;
    public final View headerContainer;
    /**
     * Protected so subclasses can read it; nothing in this class reads it.
     */
    protected HomePageBean homePageBean;

    public HotTopicHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private HotTopicHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.headerImage = (View) bindings[1];
        this.headerContainer = (View) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    /** The topic home page that the header belongs to. */
    public void setHomePageBean(HomePageBean homePageBean) {
        // Only stores the reference and requests no rebind.
        this.homePageBean = homePageBean;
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
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
