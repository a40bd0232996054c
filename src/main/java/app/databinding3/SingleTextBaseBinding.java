/*
 * Abstract binding that keeps one title TextView, supplied by a subclass, and tracks no observable
 * fields.
 */
package app.databinding3;

import android.view.View;

public abstract class SingleTextBaseBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.TextView titleText;

  public SingleTextBaseBinding(Object bindingComponent, View root, android.widget.TextView titleText) {
    super(bindingComponent, root, 0);
        this.titleText = titleText;
  }
}
