/*
 * Layout callback that, on a global layout pass, unregisters the activity's stored layoutListener
 * from the tree observer reached through the activity's binding, then updates the settings layout.
 */
package app.draw;

import android.view.ViewTreeObserver;

import androidx.databinding.ViewDataBinding;

import ei.Intrinsics;

import net.garvalor.norlalia.ui.draw.canvas.DrawActivity;

public final class DrawLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DrawActivity activity;

    public DrawLayoutListener(DrawActivity drawActivity) {
        this.activity = drawActivity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int i = DrawActivity.INITIAL_INDEX;
        DrawActivity this$0 = this.activity;
        Intrinsics.f(this$0, "this$0");
        ViewDataBinding t = this$0.binding;
        if (t == null) {
            Intrinsics.l("binding");
            throw null;
        }
        // A null binding ends in a thrown exception before any observer is touched.
        ViewTreeObserver viewTreeObserver = t.e.getViewTreeObserver();
        // Removal comes before updateSettingsLayout. If the stored listener is this one, later
        // layout passes, including any the update causes, will not run it again.
        viewTreeObserver.removeOnGlobalLayoutListener(this$0.layoutListener);
        this$0.updateSettingsLayout();
    }
}
