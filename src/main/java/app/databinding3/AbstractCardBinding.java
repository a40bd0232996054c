package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding base that exposes a card's views as final fields.
 */
public abstract class AbstractCardBinding extends ViewDataBinding {
    public static final int NO_VALUE;
    public final Space spacer;
    public final MaterialCardView card;
    public final TextView label;
    public final ConstraintLayout container;
    public final TextView valueText;
    public final TextView subtitleText;
    public final LinearLayout infoLayout;
    public final TextView footerText;

    static {
        NO_VALUE = 0;
    }

    /**
     * label, valueText, subtitleText and footerText are all TextViews. Swapping two of them in a
     * subclass call compiles and silently binds the wrong view.
     */
    public AbstractCardBinding(Object _bindingComponent, View _root, Space spacer, MaterialCardView card, TextView label, ConstraintLayout container, TextView valueText, TextView subtitleText, LinearLayout infoLayout, TextView footerText) {
        super(_bindingComponent, _root, 0);
        this.spacer = spacer;
        this.card = card;
        this.label = label;
        this.container = container;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.infoLayout = infoLayout;
        this.footerText = footerText;
    }
}
