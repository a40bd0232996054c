/*
 * Holds the views of a color picker card as public final fields, assigned once in the constructor
 * from views a subclass has already located, with no observed fields passed to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class ColorPickerBaseBinding extends ViewDataBinding {
  public static final int ZERO = 0;
  public final Space anchorSpace;
  public final MaterialCardView cardView;
  public final ConstraintLayout contentContainer;
  public final RecyclerView colorRecyclerView;
  public final ConstraintLayout rootLayout;
  public final TextView rightTextView;
  public final TextView titleTextView;

  /**
   * rootLayout and contentContainer, and rightTextView and titleTextView, are adjacent parameters
   * of the same type, so swapping either pair compiles and binds each view to the other field.
   */
  public ColorPickerBaseBinding(Object bindingComponent, View root
        , Space anchorSpace
        , MaterialCardView cardView
        , RecyclerView colorRecyclerView
        , ConstraintLayout rootLayout
        , ConstraintLayout contentContainer
        , TextView rightTextView
        , TextView titleTextView
        ) {
    super(bindingComponent, root, 0);
    this.anchorSpace = anchorSpace;
    this.cardView = cardView;
    this.colorRecyclerView = colorRecyclerView;
    this.rootLayout = rootLayout;
    this.contentContainer = contentContainer;
    this.rightTextView = rightTextView;
    this.titleTextView = titleTextView;
  }
}
