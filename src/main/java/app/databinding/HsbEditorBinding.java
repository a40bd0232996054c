/*
 * Exposes final references to three rows of controls, each made of a minus stepper, a plus stepper
 * and an HsbView, labelled brightness, hue and saturation. A concrete subclass finds the views and
 * passes them in. Passing 0 to ViewDataBinding declares no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.draw.common.customview.button.MinusStepperView;
import net.garvalor.norlalia.draw.common.customview.button.PlusStepperView;
import net.garvalor.norlalia.draw.common.editcolor.value.HsbView;

public abstract class HsbEditorBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final MinusStepperView brightnessMinusStepper;
    public final PlusStepperView brightnessPlusStepper;
    public final HsbView brightnessView;
    public final MinusStepperView hueMinusStepper;
    public final PlusStepperView huePlusStepper;
    public final HsbView hueView;
    public final MinusStepperView saturationMinusStepper;
    public final PlusStepperView saturationPlusStepper;
    public final HsbView saturationView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters come in groups of three, in the order brightness, hue, saturation, and each group
     * is minus, plus, view. All three groups have identical types, so passing them in another
     * order compiles but wires the wrong row.
     */
    public HsbEditorBinding(Object obj, View view, MinusStepperView minusStepperView, PlusStepperView plusStepperView, 
                           HsbView hsbView, MinusStepperView minusStepperView2, PlusStepperView plusStepperView2, 
                           HsbView hsbView2, MinusStepperView minusStepperView3, PlusStepperView plusStepperView3, 
                           HsbView hsbView3) {
        super(obj, view, 0);
        this.brightnessMinusStepper = minusStepperView;
        this.brightnessPlusStepper = plusStepperView;
        this.brightnessView = hsbView;
        this.hueMinusStepper = minusStepperView2;
        this.huePlusStepper = plusStepperView2;
        this.hueView = hsbView2;
        this.saturationMinusStepper = minusStepperView3;
        this.saturationPlusStepper = plusStepperView3;
        this.saturationView = hsbView3;
    }

}
