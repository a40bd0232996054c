/*
 * Handles the two controls of the time-lapse settings row. Code 0 opens a tooltip dialog with the
 * time-lapse description, placed using the bounds of the time-lapse help button. Any other code
 * forwards the click to the fragment's settings listener through onSettingsButtonClick. The
 * tooltip path matches the pen-mode one and differs only in its description string and anchor
 * button.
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

public final class TimeLapseClickListener implements View.OnClickListener {
    /**
     * Only 0 shows the tooltip; every other value reaches the listener.
     */
    public final int action;
    public final DrawSettingsFragment fragment;

    public TimeLapseClickListener(DrawSettingsFragment drawSettingsFragment, int i) {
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
                // The description is read from the fragment's string resources at click time, not
                // at construction.
                List<String> list = androidx.activity.u_2.G(this$0.getString(R.string.time_lapse_description));
                DefaultColorMode defaultColorMode = DefaultColorMode.DEFAULT;
                ToolSettingsBaseBinding2 toolSettingsBaseBinding2 = this$0.binding;
                Intrinsics.c(toolSettingsBaseBinding2);
                // The tooltip is anchored to the time-lapse help button's on-screen rectangle,
                // taken through ViewBounds.getRect.
                HelpButtonView helpButtonView = toolSettingsBaseBinding2.timeLapseHelpButtonView;
                Intrinsics.e(helpButtonView, "binding.timeLapseHelpButtonView");
                TooltipDialogFragment.Companion.newInstance(list, defaultColorMode, ViewBounds.getRect(helpButtonView), 0L, 56).C1(this$0.I0(), "TooltipDialogFragment");
                return;
            default:
                DrawSettingsFragment this$02 = drawSettingsFragment;
                int i3 = DrawSettingsFragment.DEFAULT_ZERO;
                Intrinsics.f(this$02, "this$0");
                DrawSettingsListener drawSettingsListener = this$02.listener;
                // With no listener set, the click does nothing instead of failing.
                if (drawSettingsListener != null) {
                    drawSettingsListener.onSettingsButtonClick();
                    return;
                }
                return;
        }
    }
}
