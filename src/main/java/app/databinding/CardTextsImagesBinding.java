/*
 * Keeps final references to a card layout's anchor Space, MaterialCardView, root ConstraintLayout
 * and two LinearLayout containers, which a concrete subclass such as TextsImagesCardBinding fills
 * in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardTextsImagesBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final Space anchorSpace;
    public final MaterialCardView cardView;
    public final ConstraintLayout rootLayout;
    public final LinearLayout imagesContainer;
    public final LinearLayout textsContainer;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The two LinearLayouts are told apart only by position: the first becomes imagesContainer and
     * the second textsContainer, so a swapped argument still compiles.
     */
    public CardTextsImagesBinding(Object obj, View view, Space space, 
                                  MaterialCardView materialCardView, ConstraintLayout constraintLayout, 
                                  LinearLayout linearLayout, LinearLayout linearLayout2) {
        super(obj, view, 0);
        this.anchorSpace = space;
        this.cardView = materialCardView;
        this.rootLayout = constraintLayout;
        this.imagesContainer = linearLayout;
        this.textsContainer = linearLayout2;
    }

}
