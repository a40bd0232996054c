/*
 * Base binding for a titled slider flanked by minus and plus steppers. It stores the four views
 * and observes no fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.component.DPSlider;
import net.garvalor.norlalia.draw.common.customview.button.MinusStepperView;
import net.garvalor.norlalia.draw.common.customview.button.PlusStepperView;

public abstract class AbstractStepperSliderBinding extends ViewDataBinding {
    public final DPSlider slider;
    public final MinusStepperView minusStepper;
    public final PlusStepperView plusStepper;
    public final TextView titleText;

    /**
     * The argument order is slider, minus, plus, title, which differs from the slot order used by
     * StepperSliderBinding's id map, so subclasses must pass each view by its role.
     */
    public AbstractStepperSliderBinding(Object _bindingComponent, View _root, DPSlider slider, MinusStepperView minusStepper, PlusStepperView plusStepper, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.slider = slider;
        this.minusStepper = minusStepper;
        this.plusStepper = plusStepper;
        this.titleText = titleText;
    }
}
