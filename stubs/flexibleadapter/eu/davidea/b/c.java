package eu.davidea.b;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * Stand-in for FlexibleAdapter 5 (eu.davidea:flexible-adapter, served only as an AndroidX/Java 21
 * build), obfuscated name the app uses: the item view holder (FlexibleViewHolder).
 */
public class c extends RecyclerView.ViewHolder {
    protected final FlexibleAdapter adapter;

    public c(View view, FlexibleAdapter adapter) {
        super(view);
        this.adapter = adapter;
    }

    /** Elevation of the view while it is activated. */
    public float a() {
        return 0f;
    }

    /** Adds the animators that play when the view scrolls in. */
    public void a(List<Animator> animators, int position, boolean isForward) {
    }
}
