/*
 * Dialog button handler that asks the drawing activity's presenter to confirm saving.
 */
package app.draw;

import android.content.DialogInterface;

import ei.Intrinsics;

import net.garvalor.norlalia.ui.draw.canvas.DrawActivity;

public final class DrawConfirmDialogListener implements DialogInterface.OnClickListener {
    public final DrawActivity activity;

    public DrawConfirmDialogListener(DrawActivity drawActivity) {
        this.activity = drawActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = DrawActivity.INITIAL_INDEX;
        DrawActivity this$0 = this.activity;
        Intrinsics.f(this$0, "this$0");
        // The button index passed to onClick is ignored, so whichever dialog button this is
        // attached to triggers the save confirmation.
        this$0.getPresenter().confirmSave();
    }
}
