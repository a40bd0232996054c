/*
 * Abstract data-binding base for a card layout that keeps a spacer view, a Material card, a
 * Compose host view and the root ConstraintLayout as public final fields, filled once by a
 * subclass constructor such as CardComposeViewBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardComposeBinding extends ViewDataBinding {

    public static final int bindingIndex = 0;

    // bindings
    public final View anchorSpace;
    public final MaterialCardView cardView;
    public final ComposeView composeView;
    public final ConstraintLayout rootLayout;

    /**
     * The 0 passed to the base sizes its array of observable-field slots, so this binding can
     * observe nothing.
     */
    public CardComposeBinding(Object _bindingComponent, View _root, View anchorSpace, MaterialCardView cardView, ComposeView composeView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.anchorSpace = anchorSpace;
        this.cardView = cardView;
        this.composeView = composeView;
        this.rootLayout = rootLayout;
    }
}
