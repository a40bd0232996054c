/*
 * Holds the four views of a tutorial layout: the root constraint layout, an image, a message text
 * and a button text. It declares no variables, so there is no view model field and no setter to
 * implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.viewcommon.view.DotImageView;

public abstract class AbstractTutorialBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonTextView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DotImageView tutorialImageView;

  @NonNull
  public final TextView tutorialTextView;

  public AbstractTutorialBinding(Object _bindingComponent, View _root,
      TextView buttonTextView, ConstraintLayout rootLayout, DotImageView tutorialImageView,
      TextView tutorialTextView) {
    // Zero observable slots, since nothing in this layout is bound to changing data.
    super(_bindingComponent, _root, 0);
    this.buttonTextView = buttonTextView;
    this.rootLayout = rootLayout;
    this.tutorialImageView = tutorialImageView;
    this.tutorialTextView = tutorialTextView;
  }
}
