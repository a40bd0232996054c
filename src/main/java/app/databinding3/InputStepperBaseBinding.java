/*
 * Holds the root ConstraintLayout and the InputStepperView of a stepper layout for subclasses such
 * as FrameRateBinding, which find both views and pass them in.
 */
package app.databinding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.ui.draw.canvas.button.InputStepperView;

public abstract class InputStepperBaseBinding extends ViewDataBinding {

    public static final int rootIndex = 0;

    public final ConstraintLayout rootLayout;
    public final InputStepperView stepperView;

    public InputStepperBaseBinding(Object _bindingComponent, View _root,
                                   ConstraintLayout rootLayout,
                                   InputStepperView stepperView) {
        // The 0 tells ViewDataBinding that there are no observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.stepperView = stepperView;
    }
}
