/*
 * Holds the views of a tutorial screen as public final fields, set once with no observed fields:
 * message, previous and next text views and two dot image views.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TutorialBaseBinding extends ViewDataBinding {
  public static final int ZERO = 0;
  public final TextView messageTextView;
  public final TextView nextTextView;
  public final net.garvalor.norlalia.viewcommon.view.DotImageView pickoImageView;
  public final TextView previousTextView;
  public final net.garvalor.norlalia.viewcommon.view.DotImageView tutorialImageView;

  /**
   * messageTextView and nextTextView are adjacent TextViews, and pickoImageView and
   * tutorialImageView share a type, so a caller mixing up either pair still compiles.
   */
  public TutorialBaseBinding(Object bindingComponent, View root
        , TextView messageTextView
        , TextView nextTextView
        , net.garvalor.norlalia.viewcommon.view.DotImageView pickoImageView
        , TextView previousTextView
        , net.garvalor.norlalia.viewcommon.view.DotImageView tutorialImageView
        ) {
    super(bindingComponent, root, 0);
    this.messageTextView = messageTextView;
    this.nextTextView = nextTextView;
    this.pickoImageView = pickoImageView;
    this.previousTextView = previousTextView;
    this.tutorialImageView = tutorialImageView;
  }
}
