/*
 * Animator listener bound to one BottomAppBar whose single override handles the animation's start;
 * end, cancel and repeat keep the adapter's empty defaults.
 */
package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BarAnimationStartListener extends AnimatorListenerAdapter {

  public final BottomAppBar bar;

  public BarAnimationStartListener(BottomAppBar bottomAppBar) {
    this.bar = bottomAppBar;
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    this.bar.getClass();
    throw null;
  }
}
