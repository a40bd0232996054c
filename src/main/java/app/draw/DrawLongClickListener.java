/*
 * Long-press handler that forwards the press to the drawing presenter's onLongPress.
 */
package app.draw;

import android.view.View;

import ei.Intrinsics;

import net.garvalor.norlalia.ui.draw.canvas.DrawActivity;

public final class DrawLongClickListener implements View.OnLongClickListener {
    public final DrawActivity activity;

    public DrawLongClickListener(DrawActivity drawActivity) {
        this.activity = drawActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = DrawActivity.INITIAL_INDEX;
        DrawActivity this$0 = this.activity;
        Intrinsics.f(this$0, "this$0");
        this$0.getPresenter().onLongPress();
        // Returning true marks the long click as consumed, so Android does not also deliver a
        // normal click for the same press.
        return true;
    }
}
