/*
 * Holds the views of a stepper row: a minus view and a plus view around a value container and its
 * text. A subclass such as StepperValueBinding sets them once.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.draw.common.customview.button.MinusStepperView;
import net.garvalor.norlalia.draw.common.customview.button.PlusStepperView;

public abstract class AbstractStepperBinding extends ViewDataBinding {
    public final MinusStepperView minusStepper;
    public final PlusStepperView plusStepper;
    public final LinearLayout valueContainer;
    public final TextView valueText;

    public AbstractStepperBinding(Object component, View rootView, MinusStepperView minusStepper, PlusStepperView plusStepper, LinearLayout valueContainer, TextView valueText) {
        // Passing 0 observable fields means no observable drives these views through this binding.
        super(component, rootView, 0);
        this.minusStepper = minusStepper;
        this.plusStepper = plusStepper;
        this.valueContainer = valueContainer;
        this.valueText = valueText;
    }
}
