/*
 * Routes a click to one of nine actions chosen by type, each casting owner to the activity or menu
 * fragment it expects. Case 0 acts only when no action is pending, case 1 logs an upload-palette
 * event and then finishes through the presenter's navigator, and the menu cases forward to the
 * fragment's view model.
 */
package app.ui.clicks;

import android.view.View;

import analytics.Action;
import analytics.NorlaliaSource;

import app.canvas.PenPattern;
import app.draw.controller.EditorViewModel;
import app.editor.EditorListener;
import app.editor.EditorPresenter;

import net.garvalor.norlalia.sns.palette.post.UploadPaletteActivity;
import net.garvalor.norlalia.sns.work.upload.edit.EditWorkActivity;

import toolmenu.EraserMenuDialogFragment;
import toolmenu.FillMenuDialogFragment;
import toolmenu.FlipMenuDialogFragment;
import toolmenu.PenMenuDialogFragment;
import toolmenu.RotateMenuDialogFragment;
import toolmenu.ShapeMenuDialogFragment;

// Shared click listener: type selects the handler, owner is the screen it acts on.
public final class PaletteClickListener implements View.OnClickListener {
    /**
     * Values 0 to 7 pick their own case; any other value goes to the default, which expects a
     * ShapeMenuDialogFragment.
     */
    public final int type;
    /**
     * A mismatch between type and owner class throws ClassCastException on click.
     */
    public final Object owner;

    public PaletteClickListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Object owner = this.owner;
        switch (this.type) {
            case 0: {
                NotificationSettingsState state = (NotificationSettingsState) owner;
                if (state.pendingAction == null) {
                    state.getPresenter().onNotificationPaletteClicked();
                }
                return;
            }
            case 1: {
                UploadPaletteActivity activity = (UploadPaletteActivity) owner;
                EditorPresenter presenter = activity.getPresenter();
                // A fresh action and source object are built for each click.
                Action.UploadPalette action = new Action.UploadPalette(new NorlaliaSource(null, 48));
                presenter.eventLogger.logEvent(action);
                EditorListener navigator = presenter.navigator;
                navigator.finish();
                return;
            }
            case 2: {
                EditWorkActivity activity = (EditWorkActivity) owner;
                // Goes through the activity's own back handling rather than finishing it directly.
                activity.onBackPressed();
                return;
            }
            case 3: {
                EraserMenuDialogFragment fragment = (EraserMenuDialogFragment) owner;
                fragment.getViewModel().selectEraserPattern(PenPattern.MESH_CROSS);
                return;
            }
            case 4: {
                FillMenuDialogFragment fragment = (FillMenuDialogFragment) owner;
                fragment.getViewModel().onFillPaletteClicked();
                return;
            }
            case 5: {
                FlipMenuDialogFragment fragment = (FlipMenuDialogFragment) owner;
                ((EditorViewModel) fragment.viewModelLazy.getValue()).onFlipPaletteClicked();
                // o() on the fragment runs only after the view model has handled the flip.
                fragment.o();
                return;
            }
            case 6: {
                PenMenuDialogFragment fragment = (PenMenuDialogFragment) owner;
                // Each pattern case sets one fixed pattern, so repeated clicks set the same value
                // again.
                fragment.getViewModel().selectPenPattern(PenPattern.MESH);
                return;
            }
            case 7: {
                RotateMenuDialogFragment fragment = (RotateMenuDialogFragment) owner;
                ((EditorViewModel) fragment.viewModelLazy.getValue()).onRotatePaletteClicked();
                return;
            }
            default: {
                ShapeMenuDialogFragment fragment = (ShapeMenuDialogFragment) owner;
                fragment.getViewModel().onShapePaletteClicked();
                return;
            }
        }
    }
}
