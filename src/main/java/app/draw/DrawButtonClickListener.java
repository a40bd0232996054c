/*
 * Forwards a click on a drawing-screen view to the activity's presenter, choosing a left rotation,
 * a right rotation or a vertical flip by the action code given at construction.
 */
package app.draw;

import android.view.View;

import ei.Intrinsics;

import net.garvalor.norlalia.ui.draw.canvas.DrawActivity;

public final class DrawButtonClickListener implements View.OnClickListener {
    /**
     * Code 0 rotates left and 1 rotates right; any other value flips vertically.
     */
    public final int action;
    public final DrawActivity activity;

    public DrawButtonClickListener(DrawActivity drawActivity, int i) {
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
                // The presenter is looked up per click, so no reference to it outlives the
                // activity's own.
                this$0.getPresenter().rotateLeft();
                return;
            case 1:
                DrawActivity this$02 = drawActivity;
                int i3 = DrawActivity.INITIAL_INDEX;
                Intrinsics.f(this$02, "this$0");
                this$02.getPresenter().rotateRight();
                return;
            default:
                DrawActivity this$03 = drawActivity;
                int i4 = DrawActivity.INITIAL_INDEX;
                Intrinsics.f(this$03, "this$0");
                this$03.getPresenter().flipVertical();
                return;
        }
    }
}
