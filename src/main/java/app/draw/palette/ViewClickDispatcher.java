/*
 * Routes clicks from several palette and menu views through one listener class: the constructor
 * stores a selector plus two untyped objects, and onClick casts them to the types the chosen
 * branch expects before acting. Kinds 0 to 2 hand an item to a callback, kind 3 opens a tooltip,
 * and every other value toggles a switch setting. Callers must pair each kind with a payload and
 * extra of matching types, because a mismatch only shows up as a ClassCastException when the view
 * is clicked.
 */
package app.draw.palette;

import android.view.View;

import androidx.activity.u_2;

import app.databinding3.HelpCardBinding;
import app.databinding3.PenOptionsBaseBinding;

import support.ViewBounds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

import palette2.DownloadPaletteItem;

import toolmenu.EditPaletteMenuDialog;
import toolmenu.ViewSettingsMenuDialogFragment;

import tooltip.TooltipDialogFragment;

import colormode.DefaultColorMode;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.draw.common.customview.HelpButtonView;
import net.garvalor.norlalia.ui.draw.animation.timeline.simple.AnimationSimpleFrameViewModel;

/**
 * Shared click listener; {@code kind} selects which click is handled.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Kinds 0, 1, 2 and 3 have their own cases; any other value, negative ones included, takes the
     * default switch branch.
     */
    public final int kind;
    /**
     * Holds either a callback or the owning dialog, depending on kind, and is read back through an
     * unchecked cast.
     */
    public final Object payload;
    public final Object extra;

    public ViewClickDispatcher(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                Function1<ColorPencilViewModel, Unit> listener = (Function1<ColorPencilViewModel, Unit>) payload;
                final ColorPencilViewModel viewModel = (ColorPencilViewModel) extra;
                // A null callback turns the click into a no-op; a null item in extra is still
                // passed through, since casting null succeeds.
                if (listener != null) listener.invoke(viewModel);
                return;
            }
            case 1: {
                Function1<DownloadPaletteItem, Unit> listener = (Function1<DownloadPaletteItem, Unit>) payload;
                final DownloadPaletteItem viewModel = (DownloadPaletteItem) extra;
                if (listener != null) listener.invoke(viewModel);
                return;
            }
            case 2: {
                Function1<AnimationSimpleFrameViewModel, Unit> listener = (Function1<AnimationSimpleFrameViewModel, Unit>) payload;
                final AnimationSimpleFrameViewModel viewModel = (AnimationSimpleFrameViewModel) extra;
                listener.invoke(viewModel);
                return;
            }
            case 3: {
                EditPaletteMenuDialog dialog = (EditPaletteMenuDialog) payload;
                HelpCardBinding binding = (HelpCardBinding) extra;
                {
                    // Shows the help text as a tooltip anchored to the help button.
                    List<String> messages = u_2.G(dialog.N0(R.string.remove_unused_colors_help));
                    DefaultColorMode colorMode = DefaultColorMode.DEFAULT;
                    HelpButtonView helpButton = binding.removeUnusedHelpButtonView;
                    TooltipDialogFragment dialogFragment = TooltipDialogFragment.Companion.newInstance(
                            messages,
                            colorMode,
                            ViewBounds.rectOf(helpButton),
                            0L, 56
                    );
                    dialogFragment.C1(dialog.I0(), "TooltipDialogFragment");
                    return;
                }
            }
            default: {
                ViewSettingsMenuDialogFragment dialog = (ViewSettingsMenuDialogFragment) payload;
                PenOptionsBaseBinding binding = (PenOptionsBaseBinding) extra;
                // Requests the opposite of the switch's current checked state, so a checked switch
                // yields onSwitchToggled(false); the binding itself is not changed here.
                dialog.getToolViewModel().onSwitchToggled(!binding.switch3.checked);
                return;
            }
        }
    }
}
