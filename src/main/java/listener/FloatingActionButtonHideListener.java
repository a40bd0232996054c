/*
 * Keeps the floating action button behavior's animating flag true from the start to the end of the
 * animation this listener is attached to; a cancel does nothing, so only onAnimationEnd clears the
 * flag.
 */
package listener;

import android.view.View;

import animation.ViewAnimationListener;

import net.garvalor.norlalia.component.FloatingActionButtonBehavior;

public final class FloatingActionButtonHideListener implements ViewAnimationListener {
    public final FloatingActionButtonBehavior behavior;

    public FloatingActionButtonHideListener(FloatingActionButtonBehavior behavior2) {
        this.behavior = behavior2;
    }

    @Override
    public void onAnimationCancel(View view) {
    }

    @Override
    public void onAnimationStart() {
        this.behavior.animating = true;
    }

    @Override
    public void onAnimationEnd() {
        this.behavior.animating = false;
    }
}
