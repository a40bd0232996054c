/*
 * Shows or hides a view with an alpha fade, picking the direction from the view's current
 * visibility.
 */
package net.garvalor.norlalia.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import net.garvalor.norlalia.callback.SimpleAnimationListener;

public class AnimationUtils {
    public static void toggleAppearance(final View view) {
        // Uses a 100 ms fade.
        toggleAppearance(view, 100);
    }

    public static void toggleAppearance(final View view, int duaration) {
        // A view that is INVISIBLE or GONE counts as hidden, so it fades in.
        if (view.getVisibility() == View.VISIBLE) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(duaration);
            alphaAnimation.setAnimationListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    // The view turns GONE only once the fade-out finishes. Until then it keeps its
                    // layout space. Without this step, the view would snap back to full opacity
                    // when the animation ends.
                    view.setVisibility(View.GONE);
                }
            });
            view.startAnimation(alphaAnimation);
        } else {
            // The view is made visible before the fade-in starts, because an animation on a hidden
            // view is not drawn.
            view.setVisibility(View.VISIBLE);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(duaration);
            view.startAnimation(alphaAnimation);
        }
    }
}
