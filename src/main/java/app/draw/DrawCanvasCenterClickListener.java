/*
 * Handles clicks on canvas controls of the drawing screen. Code 0 centres the presenter on the
 * middle of the canvas view's currently visible draw area, code 1 toggles the border, and any
 * other code resets the view. The centre is the visible area's left-top corner plus half its width
 * and half its height. These values are read again from the binding on each click, so they reflect
 * the area visible at that moment.
 */
package app.draw;

import android.view.View;

import app.color.DrawArea;
import app.color.Point2;
import app.databinding3.DrawScreenBinding;
import app.draw.controller.EditorViewModel;

import ei.Intrinsics;

import net.garvalor.norlalia.ui.draw.canvas.DrawActivity;

public final class DrawCanvasCenterClickListener implements View.OnClickListener {
    /**
     * Code 0 centres and 1 toggles the border; every other value resets the view.
     */
    public final int action;
    public final DrawActivity activity;

    public DrawCanvasCenterClickListener(DrawActivity drawActivity, int i) {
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
                EditorViewModel presenter = this$0.getPresenter();
                // The activity's binding must be set before a click arrives. Each of the four
                // reads below repeats the null check and ends in a thrown exception if the binding
                // is missing.
                DrawScreenBinding t = this$0.binding;
                if (t == null) {
                    Intrinsics.l("binding");
                    throw null;
                }
                // The visible area is looked up again for each coordinate rather than once, and
                // each lookup casts the current value to DrawArea.
                int left = ((DrawArea) t.canvasView.getVisibleDrawArea().getValue()).leftTop.x;
                DrawScreenBinding t2 = this$0.binding;
                if (t2 == null) {
                    Intrinsics.l("binding");
                    throw null;
                }
                // Integer division truncates the half width. For example, a visible area at x 10
                // with width 25 gives 10 + 12 = 22.
                int width = (((DrawArea) t2.canvasView.getVisibleDrawArea().getValue()).size.getWidth() / 2) + left;
                DrawScreenBinding t3 = this$0.binding;
                if (t3 == null) {
                    Intrinsics.l("binding");
                    throw null;
                }
                int i3 = ((DrawArea) t3.canvasView.getVisibleDrawArea().getValue()).leftTop.y;
                DrawScreenBinding t4 = this$0.binding;
                if (t4 != null) {
                    // The y coordinate is computed the same way: top 4 and height 9 give 4 + 4 =
                    // 8, so the presenter is centred on (22, 8).
                    presenter.centerOn(new Point2(width, (((DrawArea) t4.canvasView.getVisibleDrawArea().getValue()).size.getHeight() / 2) + i3));
                    return;
                } else {
                    Intrinsics.l("binding");
                    throw null;
                }
            case 1:
                DrawActivity this$02 = drawActivity;
                int i4 = DrawActivity.INITIAL_INDEX;
                Intrinsics.f(this$02, "this$0");
                this$02.getPresenter().toggleBorder();
                return;
            default:
                DrawActivity this$03 = drawActivity;
                int i5 = DrawActivity.INITIAL_INDEX;
                Intrinsics.f(this$03, "this$0");
                this$03.getPresenter().resetView();
                return;
        }
    }
}
