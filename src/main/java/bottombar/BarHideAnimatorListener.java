/*
 * Animator listener bound to one BottomAppBar that clears the bar's W field when the animation
 * ends, so W is null afterwards; its start callback changes nothing.
 */
package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BarHideAnimatorListener extends AnimatorListenerAdapter {

  public final BottomAppBar bar;

  public BarHideAnimatorListener(BottomAppBar bar) {
    this.bar = bar;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    BottomAppBar bar = this.bar;
    bar.getClass();
    bar.W = null;
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    this.bar.getClass();
  }
}
