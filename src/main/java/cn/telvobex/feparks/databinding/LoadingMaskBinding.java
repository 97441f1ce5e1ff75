/*
 * Finds the loading animation, the empty-state image and the tip text by id and exposes them as
 * fields; with no expressions or state, the bind hooks do nothing.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import cn.telvobex.feparks.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of the loading / empty / error mask content.
 */
public class LoadingMaskBinding extends ViewDataBinding {

    /**
     * The animation takes slot 1, the image slot 2 and the tip text slot 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loading_anim, 1);
        sViewsWithIds.put(R.id.empty_image, 2);
        sViewsWithIds.put(R.id.tip_text, 3);
    }

    public final LottieAnimationView loadingAnim;
    public final ImageView emptyImage;
    public final TextView tipText;

    public LoadingMaskBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LoadingMaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The layout's view here must be a LottieAnimationView, the animation widget from the
        // Lottie library, or this cast throws.
        this.loadingAnim = (LottieAnimationView) bindings[1];
        this.emptyImage = (ImageView) bindings[2];
        this.tipText = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
