/*
 * Routes a click on a settings-screen view to one of two effects, chosen by the action code fixed
 * at construction. Code 0 forwards the click to the fragment's listener, and any other code asks
 * the settings view model to reset its preview.
 */
package app.draw;

import android.view.View;

import ei.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Only 0 is special: 1, a negative number or any other value all take the reset-preview
     * branch.
     */
    public final int action;
    public final DrawSettingsFragment fragment;

    public ActionClickListener(DrawSettingsFragment drawSettingsFragment, int i) {
        this.action = i;
        this.fragment = drawSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        DrawSettingsFragment drawSettingsFragment = this.fragment;
        switch (i) {
            case 0:
                DrawSettingsFragment this$0 = drawSettingsFragment;
                int i2 = DrawSettingsFragment.DEFAULT_ZERO;
                Intrinsics.f(this$0, "this$0");
                DrawSettingsListener drawSettingsListener = this$0.listener;
                // With no listener attached, the click is dropped without effect instead of
                // failing.
                if (drawSettingsListener != null) {
                    drawSettingsListener.onSettingsActionClick();
                    return;
                }
                return;
            default:
                DrawSettingsFragment this$02 = drawSettingsFragment;
                int i3 = DrawSettingsFragment.DEFAULT_ZERO;
                Intrinsics.f(this$02, "this$0");
                this$02.getSettingsViewModel().resetPreview();
                return;
        }
    }
}
