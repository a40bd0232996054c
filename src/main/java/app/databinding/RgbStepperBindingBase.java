/*
 * Holds the nine views of the RGB stepper layout, a minus stepper, a plus stepper and an RgbView
 * for each of blue, green and red, as final fields that a subclass fills after mapping. The zero
 * passed to ViewDataBinding declares no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.draw.common.customview.button.MinusStepperView;
import net.garvalor.norlalia.draw.common.customview.button.PlusStepperView;
import net.garvalor.norlalia.draw.common.editcolor.value.RgbView;

public abstract class RgbStepperBindingBase extends ViewDataBinding {
    public static final int STEPPER_DEFAULT;

    public final MinusStepperView blueMinusStepper;
    public final PlusStepperView bluePlusStepper;
    public final RgbView blueView;
    public final MinusStepperView greenMinusStepper;
    public final PlusStepperView greenPlusStepper;
    public final RgbView greenView;
    public final MinusStepperView redMinusStepper;
    public final PlusStepperView redPlusStepper;
    public final RgbView redView;

    static {
        STEPPER_DEFAULT = 0;
    }

    /**
     * Parameters come grouped by channel, blue, green, red, and by minus, plus, value within a
     * channel; a caller that swaps two arguments of the same type still compiles but wires the
     * wrong views.
     */
    public RgbStepperBindingBase(Object _bindingComponent, View _root, MinusStepperView blueMinusStepper, PlusStepperView bluePlusStepper, RgbView blueView, MinusStepperView greenMinusStepper, PlusStepperView greenPlusStepper, RgbView greenView, MinusStepperView redMinusStepper, PlusStepperView redPlusStepper, RgbView redView) {
        super(_bindingComponent, _root, 0);
        this.blueMinusStepper = blueMinusStepper;
        this.bluePlusStepper = bluePlusStepper;
        this.blueView = blueView;
        this.greenMinusStepper = greenMinusStepper;
        this.greenPlusStepper = greenPlusStepper;
        this.greenView = greenView;
        this.redMinusStepper = redMinusStepper;
        this.redPlusStepper = redPlusStepper;
        this.redView = redView;
    }
}
