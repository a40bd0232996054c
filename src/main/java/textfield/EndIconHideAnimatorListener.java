/*
 * Listener on the clear-text delegate's fade-out that calls the layout's g with false when it
 * ends, including when end() is forced right after start.
 */
package textfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EndIconHideAnimatorListener extends AnimatorListenerAdapter {

  public final ClearTextEndIconDelegate host;

  public EndIconHideAnimatorListener(ClearTextEndIconDelegate delegate) {
    this.host = delegate;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    this.host.textInputLayout.g(false);
  }
}
