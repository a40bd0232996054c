/*
 * Base binding for a card that holds clear, copy, cut and paste text views inside a constraint
 * container, with an anchor space and a paste container. The constructor only stores the views it
 * is given, and NO_VALUE is a constant zero.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class AbstractCardBinding extends ViewDataBinding {
    /**
     * Assigned in the static block rather than inline, so Java does not treat it as a compile-time
     * constant and callers read the field at run time.
     */
    public static final int NO_VALUE;
    public final Space anchorSpace;
    public final MaterialCardView cardView;
    public final TextView clearTextView;
    public final ConstraintLayout container;
    public final TextView copyTextView;
    public final TextView cutTextView;
    public final LinearLayout pasteContainer;
    public final TextView pasteTextView;

    static {
        NO_VALUE = 0;
    }

    /**
     * clearTextView, copyTextView, cutTextView and pasteTextView are all TextViews. Swapping two of them in a
     * subclass call compiles and silently binds the wrong view.
     */
    public AbstractCardBinding(Object _bindingComponent, View _root, Space anchorSpace, MaterialCardView cardView, TextView clearTextView, ConstraintLayout container, TextView copyTextView, TextView cutTextView, LinearLayout pasteContainer, TextView pasteTextView) {
        // Zero local fields, so nothing in this binding is observed for changes.
        super(_bindingComponent, _root, 0);
        this.anchorSpace = anchorSpace;
        this.cardView = cardView;
        this.clearTextView = clearTextView;
        this.container = container;
        this.copyTextView = copyTextView;
        this.cutTextView = cutTextView;
        this.pasteContainer = pasteContainer;
        this.pasteTextView = pasteTextView;
    }
}
