/*
 * Holds final references to the views of a card with header, body and footer containers, two help
 * button views, a title and several dividers. A subclass looks the views up and passes them in
 * once.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import net.garvalor.norlalia.draw.common.customview.HelpButtonView;

public abstract class AbstractHelpCardBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    public final MaterialCardView card;
    public final ConstraintLayout contentContainer;
    public final ConstraintLayout footerContainer;
    public final View footerDivider;
    public final HelpButtonView footerHelpButton;
    public final ConstraintLayout headerContainer;
    public final HelpButtonView helpButton;
    public final ConstraintLayout bodyContainer;
    public final View separator;
    public final View topDivider;
    public final TextView titleText;

    /**
     * Parameter order differs from field order, so callers must match arguments by position in
     * this signature. For example, the fourth view argument is helpButton and the last is
     * footerDivider.
     */
    public AbstractHelpCardBinding(Object component, View rootView, View topDivider, MaterialCardView card, ConstraintLayout contentContainer, HelpButtonView helpButton, View separator, ConstraintLayout headerContainer, ConstraintLayout bodyContainer, TextView titleText, ConstraintLayout footerContainer, HelpButtonView footerHelpButton, View footerDivider) {
        // 0 observed local fields, so this binding tracks no observables itself.
        super(component, rootView, 0);
        this.topDivider = topDivider;
        this.card = card;
        this.contentContainer = contentContainer;
        this.helpButton = helpButton;
        this.separator = separator;
        this.headerContainer = headerContainer;
        this.bodyContainer = bodyContainer;
        this.titleText = titleText;
        this.footerContainer = footerContainer;
        this.footerHelpButton = footerHelpButton;
        this.footerDivider = footerDivider;
    }
}
