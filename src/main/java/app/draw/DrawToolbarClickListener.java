/*
 * Forwards a click on a toolbar button to the activity's presenter, selecting the pen, eraser,
 * fill or select tool according to the action code given at construction.
 */
package app.draw;

import android.view.View;

import ei.Intrinsics;

import net.garvalor.norlalia.ui.draw.canvas.DrawActivity;

public final class DrawToolbarClickListener implements View.OnClickListener {
    /**
     * Code 0 picks the pen, 1 the eraser and 2 the fill tool. Every other value, including 3 and
     * negatives, picks the select tool, which makes it the fallback for an unknown code.
     */
    public final int action;
    public final DrawActivity activity;

    public DrawToolbarClickListener(DrawActivity drawActivity, int i) {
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
                // Each branch fetches the presenter at click time, so the listener keeps no
                // presenter of its own.
                this$0.getPresenter().selectPen();
                return;
            case 1:
                DrawActivity this$02 = drawActivity;
                int i3 = DrawActivity.INITIAL_INDEX;
                Intrinsics.f(this$02, "this$0");
                this$02.getPresenter().selectEraser();
                return;
            case 2:
                DrawActivity this$03 = drawActivity;
                int i4 = DrawActivity.INITIAL_INDEX;
                Intrinsics.f(this$03, "this$0");
                this$03.getPresenter().selectFill();
                return;
            default:
                DrawActivity this$04 = drawActivity;
                int i5 = DrawActivity.INITIAL_INDEX;
                Intrinsics.f(this$04, "this$0");
                this$04.getPresenter().selectSelect();
                return;
        }
    }
}
