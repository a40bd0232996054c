/*
 * Update listener that copies each animated float onto the end icon's alpha; the clear-text
 * delegate drives it 0 to 1 on show and 1 to 0 on hide.
 */
package textfield;

import android.animation.ValueAnimator;

public final class EndIconAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  public final ClearTextEndIconDelegate host;

  public EndIconAlphaUpdateListener(ClearTextEndIconDelegate host) {
    this.host = host;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    ClearTextEndIconDelegate host = this.host;
    host.getClass();
    float floatValue = (Float) animator.getAnimatedValue();
    host.endIconView.setAlpha(floatValue);
  }
}
