package eu.davidea.flexibleadapter.helpers;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.List;

/**
 * Stand-in for FlexibleAdapter 5 (eu.davidea:flexible-adapter, served only as an AndroidX/Java 21
 * build): animator helpers.
 */
public class AnimatorHelper {
    /** Adds a fade of the view from the given alpha to opaque. */
    public static void addFadeIn(List<Animator> animators, View view, float alphaFrom) {
        view.setAlpha(alphaFrom);
        animators.add(ObjectAnimator.ofFloat(view, "alpha", alphaFrom, 1f));
    }
}
