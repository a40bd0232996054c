/*
 * Holds the five views of a flip-buttons card for a subclass that maps them from an inflated
 * layout; the constructor only stores what it is given, and ViewDataBinding does the rest of the
 * binding work.
 */
package app.databinding3;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import net.garvalor.norlalia.draw.common.customview.button.FlipHorizontalButtonView;
import net.garvalor.norlalia.draw.common.customview.button.FlipVerticalButtonView;

public abstract class FlipButtonsBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final Space anchorSpace;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FlipHorizontalButtonView flipHorizontalButtonView;
    @NonNull
    public final FlipVerticalButtonView flipVerticalButtonView;

    static {
        DEFAULT_VALUE = 0;
    }

    public FlipButtonsBaseBinding(final Object bindingComponent, final View root
        , final Space anchorSpace
        , final MaterialCardView cardView
        , final ConstraintLayout rootLayout
        , final FlipHorizontalButtonView flipHorizontalButtonView
        , final FlipVerticalButtonView flipVerticalButtonView
        ) {
        // The 0 tells ViewDataBinding there are no observable local fields to listen to.
        super(bindingComponent, root, 0);
        // Each field is stored as passed; the @NonNull marks hold only if the subclass's mapping
        // found every view.
        this.anchorSpace = anchorSpace;
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.flipHorizontalButtonView = flipHorizontalButtonView;
        this.flipVerticalButtonView = flipVerticalButtonView;
    }

}
