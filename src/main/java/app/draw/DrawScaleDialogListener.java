/*
 * Dialog item handler that maps the chosen item position to an entry of scales and passes that
 * entry to the presenter's setScale.
 */
package app.draw;

import android.content.DialogInterface;

import ei.Intrinsics;

import net.garvalor.norlalia.ui.draw.canvas.DrawActivity;

public final class DrawScaleDialogListener implements DialogInterface.OnClickListener {
    public final DrawActivity activity;
    public final int[] scales;

    public DrawScaleDialogListener(DrawActivity drawActivity, int[] iArr) {
        this.activity = drawActivity;
        this.scales = iArr;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = DrawActivity.INITIAL_INDEX;
        DrawActivity this$0 = this.activity;
        Intrinsics.f(this$0, "this$0");
        int[] scales = this.scales;
        Intrinsics.f(scales, "$scales");
        // The position indexes scales directly, so the array must hold one scale per dialog item
        // in the same order. A position past its end throws ArrayIndexOutOfBoundsException. For
        // example, scales {1, 2, 4} with the third item chosen gives setScale(4).
        this$0.getPresenter().setScale(scales[i]);
    }
}
