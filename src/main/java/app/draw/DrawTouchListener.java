/*
 * Turns raw touches on a view into presenter calls. A press reports the canvas view's cell pointer
 * position through onTouchDown, and a release or cancel reports it through onTouchUp. Moves and
 * all other actions are consumed without any call.
 */
package app.draw;

import android.view.MotionEvent;
import android.view.View;

import app.databinding3.DrawScreenBinding;
import app.draw.controller.EditorViewModel;

import ei.Intrinsics;

import net.garvalor.norlalia.ui.draw.canvas.DrawActivity;

public final class DrawTouchListener implements View.OnTouchListener {
    public final DrawActivity activity;

    public DrawTouchListener(DrawActivity drawActivity) {
        this.activity = drawActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = DrawActivity.INITIAL_INDEX;
        DrawActivity this$0 = this.activity;
        Intrinsics.f(this$0, "this$0");
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN. Because getAction keeps the pointer-index bits, a second
        // finger's pointer down or up matches neither branch and is ignored.
        if (action != 0) {
            // ACTION_UP or ACTION_CANCEL
            if (action == 1 || action == 3) {
                EditorViewModel presenter = this$0.getPresenter();
                DrawScreenBinding t = this$0.binding;
                if (t == null) {
                    Intrinsics.l("binding");
                    throw null;
                }
                // A null binding throws before onTouchUp, so an up or cancel only reaches the
                // presenter while the binding is set.
                presenter.onTouchUp(t.canvasView.getCellPointerPosition());
            }
        } else {
            EditorViewModel presenter2 = this$0.getPresenter();
            DrawScreenBinding t2 = this$0.binding;
            if (t2 == null) {
                Intrinsics.l("binding");
                throw null;
            }
            presenter2.onTouchDown(t2.canvasView.getCellPointerPosition());
        }
        // Returning true consumes every event, including the down, which keeps later moves and the
        // final up or cancel coming to this listener.
        return true;
    }
}
