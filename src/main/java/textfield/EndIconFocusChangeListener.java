/*
 * Focus listener the clear-text delegate hands out for both the field and the icon; it ignores the
 * reported flag and recomputes visibility, animating the icon to match.
 */
package textfield;

import android.view.View;

public final class EndIconFocusChangeListener implements View.OnFocusChangeListener {

  public final ClearTextEndIconDelegate host;

  public EndIconFocusChangeListener(ClearTextEndIconDelegate host) {
    this.host = host;
  }

  @Override
  public final void onFocusChange(View v, boolean hasFocus) {
    ClearTextEndIconDelegate delegate = this.host;
    delegate.updateEndIcon(delegate.shouldShowEndIcon());
  }
}
