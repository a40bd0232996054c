/*
 * Holds a label text view and the root ConstraintLayout for a title layout. Its constructor takes
 * the root first and the binding component last, then forwards them to ViewDataBinding with no
 * observed fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {
  public final TextView labelTextView;
  public final ConstraintLayout rootLayout;

  public TitleBaseBinding(View root
        , TextView labelTextView
        , ConstraintLayout rootLayout
        , Object bindingComponent
        ) {
    super(bindingComponent, root, 0);
    this.labelTextView = labelTextView;
    this.rootLayout = rootLayout;
  }
}
