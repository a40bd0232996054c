/*
 * Forwards each click to the callback by calling its E method. kind chooses the NibShapeSelectView
 * or SliderStepperView branch, but both branches call E identically, so the outcome does not
 * depend on kind.
 */
package stepper;

import android.view.View;

import di.a_2;

import net.garvalor.norlalia.draw.common.customview.nibshape.NibShapeSelectView;
import net.garvalor.norlalia.ui.draw.canvas.button.SliderStepperView;

public final class SliderStepperClickListener implements View.OnClickListener {
    // 0: NibShapeSelectView 用, それ以外: SliderStepperView 用
    public final int kind;
    public final a_2 callback;

    public SliderStepperClickListener(a_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is not read; every click runs the same callback, whichever view the
        // listener is attached to.
        switch (this.kind) {
            case 0:
                a_2 callback = this.callback;
                int stable = NibShapeSelectView.$stable;
                callback.E();
                return;
            default:
                a_2 callback2 = this.callback;
                int stable2 = SliderStepperView.$stable;
                callback2.E();
                return;
        }
    }
}
