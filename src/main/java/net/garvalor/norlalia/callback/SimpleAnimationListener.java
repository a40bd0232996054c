package net.garvalor.norlalia.callback;

import android.view.animation.Animation;

/**
 * An AnimationListener whose callbacks do nothing, so that callers override only the ones they
 * need.
 */
public abstract class SimpleAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
