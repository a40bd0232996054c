package ui;

import android.view.View;

import androidx.activity.u_2;

import app.animation.viewmodel.AnimationLayerViewModel;
import app.databinding3.PaletteColorMenuBinding;

import app.support.z_2;

import java.util.List;

import sh.v_2;

import toolmenu.PaletteColorMenuDialog;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.draw.common.customview.HelpButtonView;

import tooltip.TooltipDialogFragment;

/**
 * Kind 0 treats first and second as NotificationSettingsState and AnimationLayerViewModel; any
 * other kind treats them as PaletteColorMenuDialog and PaletteColorMenuBinding, so mismatched
 * arguments fail with ClassCastException on click.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int kind;

    public ClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                safeOnClick((NotificationSettingsState) this.first, (AnimationLayerViewModel) this.second);
                return;
            default:
                safeOnClick((PaletteColorMenuDialog) this.first, (PaletteColorMenuBinding) this.second);
                return;
        }
    }

    public static void safeOnClick(NotificationSettingsState listener, AnimationLayerViewModel viewModel) {
        listener.onLayerSelected(viewModel);
    }

    public static void safeOnClick(PaletteColorMenuDialog paletteColorMenuDialog, PaletteColorMenuBinding binding) {
        int defaultFlags = PaletteColorMenuDialog.DEFAULT_FLAGS;
        int defaultMargin = TooltipDialogFragment.DEFAULT_MARGIN;
        List descriptions = u_2.G(paletteColorMenuDialog.N0(R.string.combine_color_description));
        v_2 placement = v_2.c;
        HelpButtonView helpButtonView = binding.helpButton;
        // Shows the combine-colour description as a tooltip anchored to the help button, under the
        // tag TooltipDialogFragment.
        TooltipDialogFragment.Companion.newInstance(descriptions, placement, z_2.n(helpButtonView), 0L, 56).C1(paletteColorMenuDialog.I0(), "TooltipDialogFragment");
    }
}
