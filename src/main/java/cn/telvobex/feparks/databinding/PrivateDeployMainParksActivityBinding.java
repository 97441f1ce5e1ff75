/*
 * Holds the four views of the private-deployment park list screen so callers reach them as fields
 * instead of looking them up. A subclass finds the views and passes them to the constructor, which
 * only stores them, with no null check.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the private-deployment park list (private_deploy_main_parks_activity).
 */
public abstract class PrivateDeployMainParksActivityBinding extends ViewDataBinding {
    public final LinearLayout toolbarLayout;
    public final TextView etParks;
    public final TextView btnConfirm;
    public final ImageView ivLogo;

    protected PrivateDeployMainParksActivityBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout toolbarLayout, TextView etParks, TextView btnConfirm, ImageView ivLogo) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.etParks = etParks;
        this.btnConfirm = btnConfirm;
        this.ivLogo = ivLogo;
    }
}
