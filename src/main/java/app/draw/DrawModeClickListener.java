/*
 * Forwards a click on a drawing-mode control to the activity's presenter, switching to pencil,
 * fill or selection mode according to the action code given at construction.
 */
package app.draw;

import android.view.View;

import ei.Intrinsics;

import net.garvalor.norlalia.ui.draw.canvas.DrawActivity;

public final class DrawModeClickListener implements View.OnClickListener {
    /**
     * Code 0 selects pencil mode and 1 selects fill mode; any other value selects selection mode.
     */
    public final int action;
    public final DrawActivity activity;

    public DrawModeClickListener(DrawActivity drawActivity, int i) {
        this.action = i;
        this.activity = drawActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        DrawActivity drawActivity = this.activity;
        switch (i) {
            case 0:
                DrawActivity this$0 = drawActivity;
                int i2 = DrawActivity.INITIAL_INDEX;
                Intrinsics.f(this$0, "this$0");
                // Each branch fetches the presenter at click time rather than holding it in a
                // field.
                this$0.getPresenter().pencilMode();
                return;
            case 1:
                DrawActivity this$02 = drawActivity;
                int i3 = DrawActivity.INITIAL_INDEX;
                Intrinsics.f(this$02, "this$0");
                this$02.getPresenter().fillMode();
                return;
            default:
                DrawActivity this$03 = drawActivity;
                int i4 = DrawActivity.INITIAL_INDEX;
                Intrinsics.f(this$03, "this$0");
                this$03.getPresenter().selectMode();
                return;
        }
    }
}
