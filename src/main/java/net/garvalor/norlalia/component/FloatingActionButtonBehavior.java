/*
 * A coordinator behavior that slides a floating action button out while nested content scrolls one
 * way and back in when it scrolls the other. It accepts vertical nested scrolls only, then
 * animates the button's translationY over 250 ms from the nested-scroll callback. The animating
 * flag is checked before any animation starts, and both animator listeners receive this behavior.
 */
package net.garvalor.norlalia.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import compat.CanvasLayersFragment;
import compat.PropertyAnimator;

import listener.FloatingActionButtonHideListener;
import listener.FloatingActionButtonShowListener;

public class FloatingActionButtonBehavior extends FloatingActionButton.Behavior {
    public boolean animating;

    /**
     * The Context and AttributeSet signature lets the behavior be declared from layout XML.
     */
    public FloatingActionButtonBehavior(Context context, AttributeSet attrs) {
        super();
    }

    /**
     * Accepting only vertical scrolls means m is called only for vertical nested scrolling.
     */
    @Override
    public final boolean s(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // 2 is the vertical scroll axis
        return nestedScrollAxes == 2;
    }

    @Override
    public final void m(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // super runs before the animating check, so the base behavior sees every scroll.
        super.m(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        if (animating) {
            return;
        }

        // A positive dyConsumed starts the hide, a negative one the show, and zero starts nothing.
        if (dyConsumed > 0) {
            // slide the button below the bottom edge
            CoordinatorLayout.f_2 lp = (CoordinatorLayout.f_2) child.getLayoutParams();
            int bottomMargin = lp.bottomMargin;

            PropertyAnimator animator = CanvasLayersFragment.animate(child);
            animator.setDuration((long) 250);
            // The button moves down by its height plus its bottom margin. For example, a 56 px
            // button with a 16 px margin moves 72 px from its laid-out spot.
            animator.translationY((float) (child.getHeight() + bottomMargin));
            animator.setListener(new FloatingActionButtonHideListener(this));
            animator.start();
        } else if (dyConsumed < 0) {
            PropertyAnimator animator = CanvasLayersFragment.animate(child);
            animator.setDuration((long) 250);
            // A translation of 0 returns the button to its laid-out position.
            animator.translationY((float) (0));
            animator.setListener(new FloatingActionButtonShowListener(this));
            animator.start();
        }
    }
}
