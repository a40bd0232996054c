/*
 * Routes a click to one of eleven actions chosen by type, each casting owner to the screen or menu
 * fragment it expects and calling that screen's presenter or view model. Cases 0 and 1 act only
 * while no pending action is recorded, case 2 ignores a null owner, and the default case toggles
 * the view settings option.
 */
package app.ui.clicks;

import android.view.View;

import app.canvas.PenPattern;
import app.draw.controller.EditorViewModel;

import editwork.EditWorkView;

import net.garvalor.norlalia.sns.work.upload.edit.EditWorkActivity;

import toolmenu.EraserMenuDialogFragment;
import toolmenu.FillMenuDialogFragment;
import toolmenu.FlipMenuDialogFragment;
import toolmenu.PenMenuDialogFragment;
import toolmenu.RotateMenuDialogFragment;
import toolmenu.ShapeMenuDialogFragment;
import toolmenu.ViewSettingsMenuDialogFragment;

// Shared click listener: type selects the handler, owner is the screen it acts on.
public final class EditClickListener implements View.OnClickListener {
    /**
     * Values 0 to 9 pick their own case; any other value, negative included, falls to the default,
     * which expects a ViewSettingsMenuDialogFragment.
     */
    public final int type;
    /**
     * Must be an instance of the class the chosen case casts to, or the click throws
     * ClassCastException.
     */
    public final Object owner;

    public EditClickListener(Object owner, int type) {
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
                    state.getPresenter().onNotificationEditClicked();
                }
                return;
            }
            case 1: {
                PostViewModel post = (PostViewModel) owner;
                if (post.pendingAction == null) {
                    post.getPresenter().onPostEditClicked();
                }
                return;
            }
            case 2: {
                di.a_2 callback = (di.a_2) owner;
                if (callback != null) {
                    callback.E();
                }
                return;
            }
            case 3: {
                EditWorkActivity activity = (EditWorkActivity) owner;
                EditWorkView workView = activity.getPresenter().view;
                // A presenter without a view makes the click a no-op.
                if (workView != null) {
                    workView.onEditWorkClicked();
                }
                return;
            }
            case 4: {
                EraserMenuDialogFragment fragment = (EraserMenuDialogFragment) owner;
                // Unlike the other menu cases, the eraser and pen cases set one fixed pattern
                // instead of forwarding an event.
                fragment.getViewModel().selectEraserPattern(PenPattern.MESH_SPARSE);
                return;
            }
            case 5: {
                FillMenuDialogFragment fragment = (FillMenuDialogFragment) owner;
                fragment.getViewModel().onFillEditClicked();
                return;
            }
            case 6: {
                FlipMenuDialogFragment fragment = (FlipMenuDialogFragment) owner;
                ((EditorViewModel) fragment.viewModelLazy.getValue()).onFlipEditClicked();
                // o() on the fragment is called only after the view model has handled the flip.
                fragment.o();
                return;
            }
            case 7: {
                PenMenuDialogFragment fragment = (PenMenuDialogFragment) owner;
                fragment.getViewModel().selectPenPattern(PenPattern.MESH_LATTICE);
                return;
            }
            case 8: {
                RotateMenuDialogFragment fragment = (RotateMenuDialogFragment) owner;
                ((EditorViewModel) fragment.viewModelLazy.getValue()).onRotateEditClicked();
                return;
            }
            case 9: {
                ShapeMenuDialogFragment fragment = (ShapeMenuDialogFragment) owner;
                fragment.getViewModel().onShapeEditClicked();
                return;
            }
            default: {
                ViewSettingsMenuDialogFragment fragment = (ViewSettingsMenuDialogFragment) owner;
                // Reads the current flag from the menu view model and writes its negation through
                // getViewModel(), so true becomes false; a null flag fails on unboxing.
                fragment.getViewModel().setViewSettingsOptionEnabled(!(Boolean) fragment.getMenuViewModel().viewSettingsOptionEnabled.getValue());
                return;
            }
        }
    }
}
