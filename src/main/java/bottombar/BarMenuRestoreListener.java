/*
 * Listener for the end of a BottomAppBar menu animation that, unless the animation was cancelled,
 * applies any pending menu resource held in the bar's g0 and then passes the stored menu view,
 * resource id and animate flag to the bar's B.
 */
package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BarMenuRestoreListener extends AnimatorListenerAdapter {

  public final boolean animate;
  public final ActionMenuView menuView;
  public final int menuResId;
  /**
   * Set by onAnimationCancel; Animator still calls onAnimationEnd after a cancel, so this flag
   * keeps a cancelled run from touching the menu.
   */
  public boolean cancelled;
  public final BottomAppBar bar;

  public BarMenuRestoreListener(
      BottomAppBar bar, ActionMenuView menuv, int menuResId, boolean animate) {
    this.bar = bar;
    this.menuView = menuv;
    this.menuResId = menuResId;
    this.animate = animate;
  }

  @Override
  public final void onAnimationCancel(Animator animator) {
    this.cancelled = true;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    BottomAppBar bar = this.bar;
    if (!this.cancelled) {
      int currentMenu = bar.g0;
      // B's last argument is true only when a pending menu was applied, e.g. g0 = 5 gives true; it
      // is read before g0 is reset to 0.
      boolean menuReverseScroll = (currentMenu != 0);
      if (currentMenu != 0) {
        bar.g0 = 0;
        bar.getMenu().clear();
        bar.k(currentMenu);
      }
      bar.B(menuView, menuResId, animate, menuReverseScroll);
    }
  }
}
