/*
 * Listener on the clear-text delegate's show set that calls the layout's g with true as the set
 * starts, before the icon has faded in.
 */
package textfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EndIconShowAnimatorListener extends AnimatorListenerAdapter {

  public final ClearTextEndIconDelegate host;

  public EndIconShowAnimatorListener(ClearTextEndIconDelegate delegate) {
    this.host = delegate;
  }

  @Override
  public final void onAnimationStart(Animator animation) {
    this.host.textInputLayout.g(true);
  }
}
