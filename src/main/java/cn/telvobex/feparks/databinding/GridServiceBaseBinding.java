/*
 * Carries seven views of a service grid layout as final fields, set once by the protected
 * constructor: a custom grid recycler, a plain RecyclerView, a SeekBar and four containers and
 * images. Subclasses pass in the views they have mapped, in the parameter order shown. This class
 * adds no binding logic or variables.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import cn.telvobex.support.view.recyclerview.GridLayoutRecycleView;

/**
 * Views and variables of the layout that GridServiceBinding binds, as the databinding compiler declares
 * them in a binding base; the constructor stores what it is given.
 */
public abstract class GridServiceBaseBinding extends ViewDataBinding {
    public final GridLayoutRecycleView cellView;
    public final FrameLayout featuredTopics;
    public final ImageView ivService;
    public final LinearLayout service;
    public final RecyclerView serviceRecycleview;
    public final SeekBar slideIndicatorPoint;
    public final RelativeLayout widget;

    /**
     * Values are stored unchanged, and the field of a view the subclass did not find stays null.
     */
    protected GridServiceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, GridLayoutRecycleView cellView, FrameLayout featuredTopics, ImageView ivService, LinearLayout service, RecyclerView serviceRecycleview, SeekBar slideIndicatorPoint, RelativeLayout widget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cellView = cellView;
        this.featuredTopics = featuredTopics;
        this.ivService = ivService;
        this.service = service;
        this.serviceRecycleview = serviceRecycleview;
        this.slideIndicatorPoint = slideIndicatorPoint;
        this.widget = widget;
    }
}
