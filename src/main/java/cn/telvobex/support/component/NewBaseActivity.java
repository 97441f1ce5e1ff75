package cn.telvobex.support.component;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import cn.telvobex.feparks.R;

/**
 * BaseActivity whose content is one binding: the subclass names its layout, the binding is set
 * as the content view, a toolbar in it becomes the action bar, then initViews runs.
 */
public abstract class NewBaseActivity<VDB extends ViewDataBinding> extends BaseActivity {

    protected VDB binding;

    public abstract int getLayoutResId();

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutResId());
        Toolbar bar = binding.getRoot().findViewById(R.id.toolbar);
        if (bar != null) {
            initToolbar(bar, true);
        }
        initViews();
    }

    public void showLoading() {
        showDefaultLoading();
    }
}
