/*
 * Float update listener shared by two end-icon delegates, with kind choosing the effect: kind 0
 * applies each value to both scale axes of a ClearTextEndIconDelegate's icon, any other kind to a
 * FadeEndIconDelegate's icon alpha.
 */
package textfield;

import android.animation.ValueAnimator;

public final class SwitchingAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  public final int kind;
  public final WorkThreadMenuState target;

  public SwitchingAnimatorUpdateListener(WorkThreadMenuState host, int kind) {
    this.kind = kind;
    this.target = host;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    int kind = this.kind;
    WorkThreadMenuState target = this.target;

    switch (kind) {
      case 0:
        {
          // The host must be the type its kind implies, else the cast throws ClassCastException;
          // e.g. a value of 0.9 scales the clear icon to 90 percent.
          ClearTextEndIconDelegate clearDelegate = (ClearTextEndIconDelegate) target;
          clearDelegate.getClass();
          float f = ((Float) animator.getAnimatedValue()).floatValue();
          clearDelegate.endIconView.setScaleX(f);
          clearDelegate.endIconView.setScaleY(f);
          return;
        }
      default:
        {
          FadeEndIconDelegate fadeDelegate = (FadeEndIconDelegate) target;
          fadeDelegate.getClass();
          float f = ((Float) animator.getAnimatedValue()).floatValue();
          fadeDelegate.endIconView.setAlpha(f);
          return;
        }
    }
  }
}
