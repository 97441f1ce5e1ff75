/*
 * Holds the view references for a list screen: a collapsing app bar with a header image and
 * toolbar title, a swipe-refresh recycler view covered by a loading mask, and two nested layout
 * bindings. A concrete subclass resolves every view from the inflated layout and passes them to
 * the constructor in one positional call. The constructor stores them and links the two nested
 * bindings to this one. The title value sits in a protected field, and its setter is left abstract
 * for the subclass.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

public abstract class ActivityRefreshListBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final ImageView headerImage;
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Nested binding for an included layout; the constructor registers it with
     * setContainedBinding, so a rebind the child requests is forwarded to this binding.
     */
    public final ActivityDetailBinding2 appBarBinding;
    public final SwipeRefreshRecyclerView recyclerView;
    public final LoadingMaskView loadingMaskView;
    public final CoordinatorLayout coordinatorLayout;
    public final CommentLayoutBinding refreshBinding;
    public final Toolbar toolbar;
    public final TextView titleText;
	/**
	 * Value behind setTitle; the subclass implementing setTitle writes and binds it.
	 */
	protected String title;

    protected ActivityRefreshListBinding(Object bindingComponent, View root, int localFieldCount
                                         , AppBarLayout appBarLayout
                                         , ImageView headerImage
                                         , CollapsingToolbarLayout collapsingToolbar
                                         , ActivityDetailBinding2 appBarBinding
                                         , SwipeRefreshRecyclerView recyclerView
                                         , LoadingMaskView loadingMaskView
                                         , CoordinatorLayout coordinatorLayout
                                         , CommentLayoutBinding refreshBinding
                                         , Toolbar toolbar
                                         , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.headerImage = headerImage;
        this.collapsingToolbar = collapsingToolbar;
        this.appBarBinding = appBarBinding;
        // Registration follows the assignment so the stored nested binding is the one tied to this
        // parent; without it the child would schedule its own passes independently.
        setContainedBinding(this.appBarBinding);
        this.recyclerView = recyclerView;
        this.loadingMaskView = loadingMaskView;
        this.coordinatorLayout = coordinatorLayout;
        this.refreshBinding = refreshBinding;
        setContainedBinding(this.refreshBinding);
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public abstract void setTitle(String title);
}
