/*
 * End-icon delegate whose setUp clears the layout's q and removes long-click handling from the
 * end-icon button i, both directly and through CollectorAdapter.
 */
package textfield;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.a_2;

public final class PasswordToggleEndIconDelegate extends WorkThreadMenuState {

  protected PasswordToggleEndIconDelegate() {
    super(null);
  }

  @Override
  public final void setUp() {
    a_2 textInputLayout = this.textInputLayout;
    textInputLayout.q = null;
    CheckableImageButton endIconButton = textInputLayout.i;
    endIconButton.setOnLongClickListener(null);
    CollectorAdapter.applyLongClickListener(endIconButton, null);
  }
}
