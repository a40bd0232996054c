/*
 * Holds final references to the views of a card layout (a help button, a clickable view, two
 * TextViews, an anchor Space, a MaterialCardView, two ConstraintLayouts, two DotImageViews and a
 * RecyclerView) so callers reach them without lookups. A concrete subclass such as
 * AdditionalColorsBinding finds these views in the inflated layout and hands them to the
 * constructor, so the references never change for the binding's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import net.garvalor.norlalia.draw.common.customview.HelpButtonView;
import net.garvalor.norlalia.viewcommon.view.DotImageView;

public abstract class AdditionalColorsBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final HelpButtonView helpButton;
    public final View additionalColorsHelpClickable;
    public final TextView additionalColorsText;
    public final Space anchorSpace;
    public final MaterialCardView cardView;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentContainer;
    public final DotImageView discardImageView;
    public final TextView maxColorsErrorText;
    public final RecyclerView paletteRecyclerView;
    public final DotImageView previewImageView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments are stored in the order the fields are declared, and a subclass must pass views in
     * exactly this order: several share a type (two TextViews, two ConstraintLayouts, two
     * DotImageViews), so a swapped pair still compiles but wires the wrong view.
     */
    public AdditionalColorsBaseBinding(Object obj, View view, HelpButtonView helpButtonView, View view2, TextView textView, 
                                       Space space, MaterialCardView materialCardView, ConstraintLayout constraintLayout, 
                                       ConstraintLayout constraintLayout2, DotImageView dotImageView, TextView textView2, 
                                       RecyclerView recyclerView, DotImageView dotImageView2) {
        // The 0 declares no observed fields, which is why the concrete binding can answer false
        // from onFieldChange.
        super(obj, view, 0);
        this.helpButton = helpButtonView;
        this.additionalColorsHelpClickable = view2;
        this.additionalColorsText = textView;
        this.anchorSpace = space;
        this.cardView = materialCardView;
        this.rootLayout = constraintLayout;
        this.contentContainer = constraintLayout2;
        this.discardImageView = dotImageView;
        this.maxColorsErrorText = textView2;
        this.paletteRecyclerView = recyclerView;
        this.previewImageView = dotImageView2;
    }
}
