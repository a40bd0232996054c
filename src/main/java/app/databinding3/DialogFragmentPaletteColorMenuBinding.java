/*
 * Declares the eleven views with ids of the palette color menu layout. A subclass finds them and
 * hands them to the constructor, which stores each one unchanged. No variables are declared and
 * the observed-field count passed up is 0, so the binding holds views only.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views with ids of the layout EditMenuBinding builds, for its callers.
 */
public abstract class DialogFragmentPaletteColorMenuBinding extends ViewDataBinding {
    /**
     * Typed as a plain View rather than a Space, so callers get only View methods without a cast.
     */
    public final android.view.View anchorSpace;
    public final com.google.android.material.card.MaterialCardView cardView;
    public final androidx.constraintlayout.widget.ConstraintLayout combineContainer;
    /**
     * combine and intermediate each group a ConstraintLayout, a HelpButtonView and a separate
     * View, so the same set of three fields appears twice.
     */
    public final net.garvalor.norlalia.draw.common.customview.HelpButtonView combineHelpButtonView;
    public final android.view.View combineHelpClickable;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.constraintlayout.widget.ConstraintLayout copyContainer;
    public final android.widget.TextView deleteTextView;
    public final androidx.constraintlayout.widget.ConstraintLayout intermediateContainer;
    public final net.garvalor.norlalia.draw.common.customview.HelpButtonView intermediateHelpButtonView;
    public final android.view.View intermediateHelpClickable;

    /**
     * Parameters follow the fields' alphabetical order. Four ConstraintLayouts, two
     * HelpButtonViews and three plain Views share types, so a swapped argument compiles and
     * silently connects the wrong view.
     */
    protected DialogFragmentPaletteColorMenuBinding(Object _bindingComponent, View _root, android.view.View anchorSpace, com.google.android.material.card.MaterialCardView cardView, androidx.constraintlayout.widget.ConstraintLayout combineContainer, net.garvalor.norlalia.draw.common.customview.HelpButtonView combineHelpButtonView, android.view.View combineHelpClickable, androidx.constraintlayout.widget.ConstraintLayout container, androidx.constraintlayout.widget.ConstraintLayout copyContainer, android.widget.TextView deleteTextView, androidx.constraintlayout.widget.ConstraintLayout intermediateContainer, net.garvalor.norlalia.draw.common.customview.HelpButtonView intermediateHelpButtonView, android.view.View intermediateHelpClickable) {
        super(_bindingComponent, _root, 0);
        this.anchorSpace = anchorSpace;
        this.cardView = cardView;
        this.combineContainer = combineContainer;
        this.combineHelpButtonView = combineHelpButtonView;
        this.combineHelpClickable = combineHelpClickable;
        this.container = container;
        this.copyContainer = copyContainer;
        this.deleteTextView = deleteTextView;
        this.intermediateContainer = intermediateContainer;
        this.intermediateHelpButtonView = intermediateHelpButtonView;
        this.intermediateHelpClickable = intermediateHelpClickable;
    }
}
