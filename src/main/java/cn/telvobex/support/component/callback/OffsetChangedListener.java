/*
 * Turns the app bar's raw offsets into three states and calls the abstract method only when the
 * state changes, so a drag through the middle reports once, not per pixel. current starts as IDLE,
 * so a first offset in the middle is not reported.
 */
package cn.telvobex.support.component.callback;

import android.support.design.widget.AppBarLayout;

/**
 * AppBarLayout offset listener that reports only changes of state: fully expanded, fully
 * collapsed, or in between.
 */
public abstract class OffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    private State current = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != current) {
            current = state;
            onOffsetChanged(appBarLayout, state);
        }
    }

    public abstract void onOffsetChanged(AppBarLayout appBarLayout, State state);
}
