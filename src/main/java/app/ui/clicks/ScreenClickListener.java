/*
 * Routes a click to one of twelve actions chosen by type, each casting owner to the activity,
 * fragment or state object it expects. The activity cases go back or open request box settings,
 * case 5 opens a template-selection dialog, and the tool menu cases set a pattern, color or option
 * on a view model. Cases 0 and 1 act only while no action is pending.
 */
package app.ui.clicks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.canvas.PenPattern;
import app.draw.controller.EditorViewModel;
import app.drawlist.SelectDrawDialogFragment;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.common.model.application.DrawType;
import net.garvalor.norlalia.sns.me.blockedormutedusers.taltedex.TalteDexActivity;
import net.garvalor.norlalia.sns.request.requests.RequestBoxRequestManagementActivity;
import net.garvalor.norlalia.sns.request.settings.RequestBoxSettingsActivity;
import net.garvalor.norlalia.sns.search.result.SearchResultActivity;

import toolmenu.EraserMenuDialogFragment;
import toolmenu.FillMenuDialogFragment;
import toolmenu.PenMenuDialogFragment;
import toolmenu.RotateMenuDialogFragment;
import toolmenu.SelectResizeMenuFragment;
import toolmenu.ViewSettingsMenuDialogFragment;

import createuserevent.CreateUserEventFragment;

// Shared click listener: type selects the handler, owner is the screen it acts on.
public final class ScreenClickListener implements View.OnClickListener {
    /**
     * Values 0 to 10 pick their own case; any other value reaches the default, which expects a
     * ViewSettingsMenuDialogFragment.
     */
    public final int type;
    /**
     * Must match the class the chosen case casts to, else the click throws ClassCastException.
     */
    public final Object owner;

    public ScreenClickListener(Object owner, int type) {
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
                    state.getPresenter().onNotificationScreenClicked();
                }
                return;
            }
            case 1: {
                PostViewModel post = (PostViewModel) owner;
                if (post.pendingAction == null) {
                    post.getPresenter().onPostScreenClicked();
                }
                return;
            }
            case 2: {
                // The cast checks the concrete activity type even though only ComponentActivity's
                // back handling is used.
                ComponentActivity activity = (TalteDexActivity) owner;
                activity.onBackPressed();
                return;
            }
            case 3: {
                Context context = (RequestBoxRequestManagementActivity) owner;
                // The management activity itself serves as the Context for the explicit intent.
                context.startActivity(new Intent(context, RequestBoxSettingsActivity.class));
                return;
            }
            case 4: {
                ComponentActivity activity = (SearchResultActivity) owner;
                activity.onBackPressed();
                return;
            }
            case 5: {
                androidx.fragment.app.Fragment fragment = (CreateUserEventFragment) owner;
                String title = fragment.N0(R.string.select_template_image);
                DrawType defaultDrawType = DrawType.CANVAS;
                // A new dialog and argument bundle are built on every click.
                SelectDrawDialogFragment dialog = new SelectDrawDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_TITLE", title);
                bundle.putSerializable("BUNDLE_KEY_DEFAULT_DRAW_TYPE", defaultDrawType);
                bundle.putBoolean("BUNDLE_KEY_SELECTABLE_DRAW_TYPE", false);
                dialog.t1(bundle);
                dialog.C1(fragment.I0(), "SELECT_WORK_FRAGMENT_TAG_SELECT_TEMPLATE");
                return;
            }
            case 6: {
                EraserMenuDialogFragment fragment = (EraserMenuDialogFragment) owner;
                // Each pattern case sets one fixed value, so repeated clicks leave the state
                // unchanged.
                fragment.getViewModel().selectEraserPattern(PenPattern.NORMAL);
                return;
            }
            case 7: {
                FillMenuDialogFragment fragment = (FillMenuDialogFragment) owner;
                // Toggles: the current fill flag is read from the menu view model and its negation
                // written through getViewModel(), so false becomes true; a null flag fails on
                // unboxing.
                fragment.getViewModel().setFillOptionEnabled(!(Boolean) fragment.getMenuViewModel().fillOptionEnabled.getValue());
                return;
            }
            case 8: {
                PenMenuDialogFragment fragment = (PenMenuDialogFragment) owner;
                fragment.getViewModel().selectPenPattern(PenPattern.MESH_CROSS);
                return;
            }
            case 9: {
                RotateMenuDialogFragment fragment = (RotateMenuDialogFragment) owner;
                ((EditorViewModel) fragment.viewModelLazy.getValue()).onRotateScreenClicked();
                return;
            }
            case 10: {
                SelectResizeMenuFragment fragment = (SelectResizeMenuFragment) owner;
                ((EditorViewModel) fragment.editorViewModelLazy.getValue()).setSelectResizeOptionEnabled(!(Boolean) fragment.getViewModel().selectResizeOptionEnabled.getValue());
                return;
            }
            default: {
                ViewSettingsMenuDialogFragment fragment = (ViewSettingsMenuDialogFragment) owner;
                // -16777216 is opaque black (0xFF000000).
                fragment.getViewModel().selectViewSettingsColor(-16777216);
                return;
            }
        }
    }
}
