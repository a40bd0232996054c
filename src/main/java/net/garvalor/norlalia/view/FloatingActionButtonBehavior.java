/*
 * A CoordinatorLayout behavior that slides a floating action button off the bottom when content
 * scrolls one way and back when it scrolls the other. Only vertical nested scrolls are accepted.
 * Each consumed vertical delta starts a 250 ms translation unless one is already running, which is
 * tracked by a flag that the animation listeners set on start and clear on end.
 */
package net.garvalor.norlalia.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class FloatingActionButtonBehavior extends FloatingActionButton.Behavior {

    private boolean animating;
    private static final long DURATION = 250L;

    /**
     * This two-argument signature lets CoordinatorLayout create the behavior from a layout
     * attribute; both arguments are unused.
     */
    public FloatingActionButtonBehavior(Context context, AttributeSet attrs) {
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Because this is an equality test, a scroll that reports both axes is refused, just like
        // a purely horizontal one.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        Log.d("FloatingActionButton", dxConsumed + " " + dyConsumed + " " + dxUnconsumed + " " + dyUnconsumed + " " + type);

        // While a slide is running, further deltas are ignored, so the button does not restart in
        // mid-animation.
        if (this.animating) {
            return;
        }

        if (dyConsumed > 0) { // 表示 -> 非表示
            // The button moves down by its height plus its bottom margin, e.g. 56 + 16 = 72px for
            // a 56px button with a 16px margin.
            final int bottomMargin =((CoordinatorLayout.LayoutParams) child.getLayoutParams()).bottomMargin;
            ViewCompat.animate(child)
                    .setDuration(DURATION)
                    .translationY(child.getHeight() + bottomMargin)
                    .setListener(new ViewPropertyAnimatorListener() {

                        @Override
                        public void onAnimationStart(View view) {
                            animating = true;
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            animating = false;
                        }

                        @Override
                        public void onAnimationCancel(View view) {

                        }
                    })
                    .start();
        } else if (dyConsumed < 0) { // 非表示 -> 表示
            // A translationY of 0 returns the button to its laid-out position. A delta of exactly
            // 0 starts neither animation.
            ViewCompat.animate(child)
                    .setDuration(DURATION)
                    .translationY(0)
                    .setListener(new ViewPropertyAnimatorListener() {

                        @Override
                        public void onAnimationStart(View view) {
                            animating = true;
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            animating = false;
                        }

                        @Override
                        public void onAnimationCancel(View view) {

                        }
                    })
                    .start();
        }
    }
}
