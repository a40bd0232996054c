/*
 * Listener that, when an animation on the given BottomAppBar ends, clears the bar's V field; its
 * start callback changes nothing.
 */
package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BarAnimationEndListener extends AnimatorListenerAdapter {

  public final BottomAppBar bar;

  public BarAnimationEndListener(BottomAppBar bAr) {
    this.bar = bAr;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    // Throws NullPointerException here if bar is null.
    this.bar.getClass();
    bar.V = null;
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    this.bar.getClass();
  }
}
