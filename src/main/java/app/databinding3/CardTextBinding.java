/*
 * Base binding holding a title text view and two divider views, with nothing observed.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardTextBinding extends ViewDataBinding {
  public final View bottomDivider;

  public final ConstraintLayout constraintLayout;

  public final TextView titleTextView;

  public final View topDivider;

  /**
   * Parameters run constraintLayout, bottomDivider, topDivider, titleTextView rather than in field
   * order, and both dividers are plain View, so swapping them still compiles.
   */
  public CardTextBinding(Object _bindingComponent, View _root,
      ConstraintLayout constraintLayout, View bottomDivider, View topDivider,
      TextView titleTextView) {
    super(_bindingComponent, _root, 0);
    this.bottomDivider = bottomDivider;
    this.constraintLayout = constraintLayout;
    this.titleTextView = titleTextView;
    this.topDivider = topDivider;
  }
}
