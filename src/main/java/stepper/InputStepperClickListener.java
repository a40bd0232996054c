/*
 * Forwards each click to the callback by calling its E method. kind only selects between two
 * branches, and both call E the same way, so a click behaves the same for any kind.
 */
package stepper;

import android.view.View;

import di.a_2;

import net.garvalor.norlalia.draw.common.customview.nibshape.NibShapeSelectView;
import net.garvalor.norlalia.ui.draw.canvas.button.InputStepperView;

public final class InputStepperClickListener implements View.OnClickListener {

    // 0: NibShapeSelectView 用, それ以外: InputStepperView 用
    public final int kind;
    public final a_2 callback;

    public InputStepperClickListener(a_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is not read; the same callback runs for every click this listener
        // receives.
        switch (kind) {
        case 0: {
            a_2 function0 = callback;
            int stable = NibShapeSelectView.$stable;
            function0.E();
            return;
        }
        default: {
            a_2 function0 = callback;
            int stable = InputStepperView.$stable;
            function0.E();
            return;
        }
        }
    }
}
