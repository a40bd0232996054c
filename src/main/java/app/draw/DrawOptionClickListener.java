/*
 * Forwards a click on a drawing-option control to the activity's presenter, toggling the grid, the
 * border option or the layer according to the action code given at construction.
 */
package app.draw;

import android.view.View;

import ei.Intrinsics;

import net.garvalor.norlalia.ui.draw.canvas.DrawActivity;

public final class DrawOptionClickListener implements View.OnClickListener {
    /**
     * Code 0 toggles the grid and 1 toggles the border option; every other value toggles the
     * layer.
     */
    public final int action;
    public final DrawActivity activity;

    public DrawOptionClickListener(DrawActivity drawActivity, int i) {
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
                // Each branch is a toggle, so two clicks on the same control return the option to
                // where it started.
                this$0.getPresenter().toggleGrid();
                return;
            case 1:
                DrawActivity this$02 = drawActivity;
                int i3 = DrawActivity.INITIAL_INDEX;
                Intrinsics.f(this$02, "this$0");
                this$02.getPresenter().toggleBorderOption();
                return;
            default:
                DrawActivity this$03 = drawActivity;
                int i4 = DrawActivity.INITIAL_INDEX;
                Intrinsics.f(this$03, "this$0");
                this$03.getPresenter().toggleLayer();
                return;
        }
    }
}
