/*
 * Forwards each float frame of a ValueAnimator to the behavior's i listener, if one is attached.
 */
package app.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import value.ValueListener;

public final class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value is cast to Float, so this listener must only be attached to a
        // float-valued animator.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ValueListener valueListener = this.behavior.i;
        // Frames that arrive while no listener is attached are dropped.
        if (valueListener != null) {
            valueListener.onValueChanged(floatValue);
        }
    }
}
