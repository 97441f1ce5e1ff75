package eu.davidea.viewholders;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * Stand-in for FlexibleAdapter 5 (eu.davidea:flexible-adapter, served only as an AndroidX/Java 21
 * build): the item view holder.
 */
public class FlexibleViewHolder extends RecyclerView.ViewHolder {
    protected final FlexibleAdapter adapter;

    public FlexibleViewHolder(View view, FlexibleAdapter adapter) {
        super(view);
        this.adapter = adapter;
    }

    /** Elevation of the view while it is activated. */
    public float getActivationElevation() {
        return 0f;
    }

    /** Adds the animators that play when the view scrolls in. */
    public void addScrollAnimators(List<Animator> animators, int position, boolean isForward) {
    }
}
