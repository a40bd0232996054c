/*
 * A numeric stepper view: it inflates view_input_stepper into itself, reads decimal places, max
 * digits and unit text from styled attributes, and shows a value with plus and minus buttons.
 * Callers set the range and step and attach click actions; the view never changes the value on a
 * click itself, and setValue is the only path that updates the value and its text. Each setter
 * recomputes button enablement, but the constructor does not, so the buttons keep their layout
 * state until the first setter runs. min, max, step and value all start at 0.
 */
package net.garvalor.norlalia.ui.draw.canvas.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.garvalor.norlalia.R;

import unnamed.BindingBase;
import unnamed.BindingUtil;
import unnamed.ClickAction;
import unnamed.ClickActionListener;
import unnamed.InputValueObserver;
import unnamed.NumberFormats;
import unnamed.StyleableAttrs;
import unnamed.ViewHelpers;
import unnamed.ViewInputStepperBinding;
import unnamed.ViewLambdas;

public final class InputStepperAndroidView extends FrameLayout {
    public final ViewInputStepperBinding binding;
    public final InputValueObserver inputValueObserver;
    public final int decimalPlaces;
    public final int maxDigits;
    public final String unitText;
    public float maxValue;
    public float minValue;
    public float stepValue;
    public float value;

    public InputStepperAndroidView(Context context) {
        // Mask 6 includes bit 2, so the attribute set is dropped, although it is null here anyway.
        this(context, null, 6);
    }

    public InputStepperAndroidView(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves bit 2 clear, so the given attribute set is used for both the superclass
        // and the styled attributes.
        this(context, attributeSet, 4);
    }

    // Bit 2 of defaultsMask drops the given attribute set.
    public InputStepperAndroidView(Context context, AttributeSet attributeSet, int defaultsMask) {
        // Only bit 2 is read, and it is checked again for obtainStyledAttributes so both calls see
        // the same attribute set.
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
        BindingBase inflated = BindingUtil.inflate(LayoutInflater.from(context), R.layout.view_input_stepper, this, true);
        ViewInputStepperBinding stepperBinding = (ViewInputStepperBinding) inflated;
        this.binding = stepperBinding;
        this.inputValueObserver = new InputValueObserver();
        LinearLayout linearLayout = stepperBinding.inputValueWrapper;
        ViewHelpers.attachAction(linearLayout, new ViewLambdas(this, 28));
        // Indices 0, 1 and 2 follow the order of StyleableAttrs.inputStepperView. Missing
        // attributes give 2 decimal places, 3 digits and an empty unit. The values are copied into
        // final fields before recycle, so the TypedArray is not used afterwards.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes((defaultsMask & 2) != 0 ? null : attributeSet, StyleableAttrs.inputStepperView, 0, 0);
        this.decimalPlaces = obtainStyledAttributes.getInt(0, 2);
        this.maxDigits = obtainStyledAttributes.getInt(1, 3);
        String string = obtainStyledAttributes.getString(2);
        this.unitText = string == null ? "" : string;
        obtainStyledAttributes.recycle();
    }

    public final void updateButtons() {
        ViewInputStepperBinding stepperBinding = this.binding;
        // For example, with value 9.5, step 1, min 0 and max 10, 10.5 is above 10 so plus is
        // disabled, while 8.5 is at least 0 so minus stays enabled.
        stepperBinding.plusButton.setEnabled(this.value + this.stepValue <= this.maxValue);
        stepperBinding.minusButton.setEnabled(this.value - this.stepValue >= this.minValue);
    }

    public final InputValueObserver getInputValueObserver() {
        return this.inputValueObserver;
    }

    public final float getMaxValue() {
        return this.maxValue;
    }

    public final float getMinValue() {
        return this.minValue;
    }

    public final float getStepValue() {
        return this.stepValue;
    }

    public final float getValue() {
        return this.value;
    }

    public final void setMaxValue(float maxValue) {
        // The current value is not re-clamped here, so to bring it back into a narrowed range,
        // call setValue after changing the bounds.
        this.maxValue = maxValue;
        updateButtons();
    }

    public final void setMinValue(float minValue) {
        this.minValue = minValue;
        updateButtons();
    }

    public final void setOnClickMinusListener(ClickAction listener) {
        this.binding.minusButton.setOnClickListener(new ClickActionListener(0, listener));
    }

    public final void setOnClickPlusListener(ClickAction listener) {
        this.binding.plusButton.setOnClickListener(new ClickActionListener(1, listener));
    }

    public final void setStepValue(float stepValue) {
        this.stepValue = stepValue;
        updateButtons();
    }

    public final void setValue(float newValue) {
        // Clamps to minValue first and then to maxValue. With min 0 and max 10, an input of 12
        // becomes 10 and -3 becomes 0. If min is above max, maxValue wins; for example, min 5, max
        // 3 and input 4 give 3.
        float min = Math.min(this.maxValue, Math.max(this.minValue, newValue));
        this.value = min;
        // The text shows the clamped value with decimalPlaces digits, not the raw argument.
        this.binding.valueText.setText(NumberFormats.format(this.decimalPlaces, min));
        updateButtons();
    }

}
