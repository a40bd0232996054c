/*
 * Holds final references to three views of a card layout (an anchor Space, a MaterialCardView and
 * a ConstraintLayout container), which a concrete subclass supplies. The 0 passed to
 * ViewDataBinding declares no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardSpaceBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final Space anchorSpace;
    public final MaterialCardView cardView;
    public final ConstraintLayout contentContainer;

    static {
        DEFAULT_VALUE = 0;
    }

    public CardSpaceBinding(Object obj, View view, Space space, 
                            MaterialCardView materialCardView, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.anchorSpace = space;
        this.cardView = materialCardView;
        this.contentContainer = constraintLayout;
    }

}
