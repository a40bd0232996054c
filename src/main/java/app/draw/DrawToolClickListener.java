/*
 * Forwards a click on an editing-tool control to the activity's presenter, running undo, redo or a
 * canvas clear according to the action code given at construction.
 */
package app.draw;

import android.view.View;

import ei.Intrinsics;

import net.garvalor.norlalia.ui.draw.canvas.DrawActivity;

public final class DrawToolClickListener implements View.OnClickListener {
    /**
     * Code 0 undoes and 1 redoes. Any other value clears the canvas, so a wrong code leads to the
     * clear.
     */
    public final int action;
    public final DrawActivity activity;

    public DrawToolClickListener(DrawActivity drawActivity, int i) {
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
                // The presenter is looked up on each click rather than stored in the listener.
                this$0.getPresenter().undo();
                return;
            case 1:
                DrawActivity this$02 = drawActivity;
                int i3 = DrawActivity.INITIAL_INDEX;
                Intrinsics.f(this$02, "this$0");
                this$02.getPresenter().redo();
                return;
            default:
                DrawActivity this$03 = drawActivity;
                int i4 = DrawActivity.INITIAL_INDEX;
                Intrinsics.f(this$03, "this$0");
                this$03.getPresenter().clearCanvas();
                return;
        }
    }
}
