/*
 * Handles two settings controls. Code 0 resets all settings through the settings view model, and
 * any other code flips the grid. The flip reads the current value from the sheet view model and
 * writes its negation through the settings view model.
 */
package app.draw;

import android.view.View;

import ei.Intrinsics;

public final class ToggleClickListener implements View.OnClickListener {
    /**
     * Only 0 resets; every other value toggles the grid.
     */
    public final int action;
    public final DrawSettingsFragment fragment;

    public ToggleClickListener(DrawSettingsFragment drawSettingsFragment, int i) {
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
                this$0.getSettingsViewModel().resetSettings();
                return;
            default:
                DrawSettingsFragment this$02 = drawSettingsFragment;
                int i3 = DrawSettingsFragment.DEFAULT_ZERO;
                Intrinsics.f(this$02, "this$0");
                DrawSettingsViewModel settingsViewModel = this$02.getSettingsViewModel();
                DrawSheetViewModel sheetViewModel = this$02.getSheetViewModel();
                // The Boolean is unboxed, so a null gridEnabled value throws NullPointerException.
                // For example, a grid shown as true sends setGridEnabled(false).
                settingsViewModel.setGridEnabled(!((Boolean) sheetViewModel.gridEnabled.getValue()).booleanValue());
                return;
        }
    }
}
