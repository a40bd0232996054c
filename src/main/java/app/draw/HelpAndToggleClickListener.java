/*
 * Handles the two controls of the pen-mode settings row. Code 0 opens a tooltip dialog with the
 * pen-mode description, placed using the bounds of the pen-mode help button. Any other code flips
 * pen mode. The flip reads the current value from the sheet view model but writes its negation
 * through the settings view model, so the two view models must stay in step for the toggle to
 * alternate.
 */
package app.draw;

import android.view.View;

import java.util.List;

import app.support.ViewBounds;

import ei.Intrinsics;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.draw.common.customview.HelpButtonView;

import app.color.DefaultColorMode;
import app.databinding3.ToolSettingsBaseBinding2;
import tooltip.TooltipDialogFragment;

public final class HelpAndToggleClickListener implements View.OnClickListener {
    /**
     * Only 0 shows the tooltip; every other value toggles pen mode.
     */
    public final int action;
    public final DrawSettingsFragment fragment;

    public HelpAndToggleClickListener(DrawSettingsFragment drawSettingsFragment, int i) {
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
                int margin = TooltipDialogFragment.DEFAULT_MARGIN;
                // The description text is resolved from the fragment's string resources on each
                // click, so it follows the current locale.
                List<String> list = androidx.activity.u_2.G(this$0.getString(R.string.pen_mode_description));
                DefaultColorMode defaultColorMode = DefaultColorMode.DEFAULT;
                ToolSettingsBaseBinding2 toolSettingsBaseBinding2 = this$0.binding;
                Intrinsics.c(toolSettingsBaseBinding2);
                // The pen-mode help button's on-screen rectangle, taken by ViewBounds.getRect, is
                // what positions the tooltip next to that button.
                HelpButtonView helpButtonView = toolSettingsBaseBinding2.penModeHelpButtonView;
                Intrinsics.e(helpButtonView, "binding.penModeHelpButtonView");
                // Each click creates a new tooltip dialog instance with the default colour mode.
                TooltipDialogFragment.Companion.newInstance(list, defaultColorMode, ViewBounds.getRect(helpButtonView), 0L, 56).C1(this$0.I0(), "TooltipDialogFragment");
                return;
            default:
                DrawSettingsFragment this$02 = drawSettingsFragment;
                int i3 = DrawSettingsFragment.DEFAULT_ZERO;
                Intrinsics.f(this$02, "this$0");
                DrawSettingsViewModel settingsViewModel = this$02.getSettingsViewModel();
                DrawSheetViewModel sheetViewModel = this$02.getSheetViewModel();
                // The value is unboxed from a Boolean, so penModeEnabled must already hold a
                // value; a null there throws NullPointerException. For example, a current value of
                // true sends setPenModeEnabled(false).
                settingsViewModel.setPenModeEnabled(!((Boolean) sheetViewModel.penModeEnabled.getValue()).booleanValue());
                return;
        }
    }
}
