/*
 * Base binding for a card of four rotate buttons, two single-step and two five-step, inside a
 * constraint container with a spacer. The constructor just stores the views, and NO_VALUE is a
 * constant zero.
 */
package app.databinding3;

import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import net.garvalor.norlalia.draw.common.customview.button.RotateFiveLeftButtonView;
import net.garvalor.norlalia.draw.common.customview.button.RotateFiveRightButtonView;
import net.garvalor.norlalia.draw.common.customview.button.RotateLeftButtonView;
import net.garvalor.norlalia.draw.common.customview.button.RotateRightButtonView;

public abstract class AbstractRotateButtonsBinding extends ViewDataBinding {
    /**
     * Set in the static block, so Java does not treat it as a compile-time constant and callers
     * read the field at run time.
     */
    public static final int NO_VALUE;
    public final Space space;
    public final MaterialCardView card;
    public final ConstraintLayout container;
    public final RotateFiveLeftButtonView rotateFiveLeftButton;
    public final RotateFiveRightButtonView rotateFiveRightButton;
    public final RotateLeftButtonView rotateLeftButton;
    public final RotateRightButtonView rotateRightButton;

    static {
        NO_VALUE = 0;
    }

    /**
     * Each of the four button parameters has its own type, so putting them in the wrong order
     * fails to compile; the space, card and container also differ in type.
     */
    public AbstractRotateButtonsBinding(Object _bindingComponent, View _root, Space space, MaterialCardView card, ConstraintLayout container, RotateFiveLeftButtonView rotateFiveLeftButton, RotateFiveRightButtonView rotateFiveRightButton, RotateLeftButtonView rotateLeftButton, RotateRightButtonView rotateRightButton) {
        super(_bindingComponent, _root, 0);
        this.space = space;
        this.card = card;
        this.container = container;
        this.rotateFiveLeftButton = rotateFiveLeftButton;
        this.rotateFiveRightButton = rotateFiveRightButton;
        this.rotateLeftButton = rotateLeftButton;
        this.rotateRightButton = rotateRightButton;
    }
}
