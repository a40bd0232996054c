/*
 * Routes click events from many different screens through one View.OnClickListener: each instance
 * pairs a target object with an integer kind, and onClick casts the target to the type that kind
 * expects and runs that screen's action. Most branches forward to a listener, presenter, tool
 * listener or activity method. The event-editing branch instead validates the title and starts
 * three save requests whose results reach the presenter. The kind and target are fixed at
 * construction, so a kind paired with a target of the wrong type fails with a ClassCastException
 * on the first click, not when the instance is built.
 */
package listener;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

import java.util.Objects;

import app.canvas.Divisions;
import app.canvas.PenPattern;
import app.databinding2.PhotoViewBaseBinding;
import app.draw.DrawSettingsBottomSheet;
import app.draw.PreviewSettingsListener;
import app.draw.TextCallback;
import app.draw.controller.EditorViewModel;
import app.threading.MainScheduler;
import app.ui.clicks.EditColorRgbFragment;
import app.peltavan.EditUserEventPresenter;
import app.peltavan.EditUserEventViewModel;
import app.peltavan.UserEventErrorHandler;
import app.peltavan.UserEventSavedHandler;
import app.userdetail.ProfileHeaderListener;

import core.Flowable;
import core.Scheduler;
import core.SingleSource;

import disposables.CompositeDisposable;

import functions.Function0;

import lang.Unit;

import media.AnimatedDrawable;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent;
import net.garvalor.norlalia.common.model.application.MyNavigationItem;
import net.garvalor.norlalia.component.MyBottomNavigationView;
import net.garvalor.norlalia.sns.user.detail.ProfileHeaderView;
import net.garvalor.norlalia.sns.user.list.UsersActivity;
import net.garvalor.norlalia.sns.userevent.editevent.EditUserEventActivity;
import net.garvalor.norlalia.sns.work.upload.UploadWorkActivity;
import net.garvalor.norlalia.ui.draw.canvas.MessageDialogFragment;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;

import observers.CallbackObserver;

import publishers.BufferedPublisher;
import publishers.FlatMapPublisher;
import publishers.SingleArrayPublisher;

import singles.Single;

import strings.StringChecks;

import toolmenu.EraserMenuDialogFragment;
import toolmenu.FillMenuDialogFragment;
import toolmenu.PenMenuDialogFragment;
import toolmenu.SelectSelectionToolDialogFragment;
import toolmenu.ShapeMenuDialogFragment;
import toolmenu.ViewSettingsMenuDialogFragment;

import validation.Preconditions;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Object whose action runs on click; its required type depends on kind.
     */
    public final Object target;
    /**
     * Selects the branch in onClick: 0 to 15 each have their own branch, and any value outside 0
     * through 15 falls to the InfoView error-retry branch.
     */
    public final int kind;

    public ClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ((MyBottomNavigationView) this.target).selectItem(MyNavigationItem.PALETTE);
        } else if (i == 1) {
            EditColorRgbFragment fragment = (EditColorRgbFragment) this.target;
            // The close action is forwarded only while the fragment has no pendingAction;
            // otherwise the click is ignored.
            if (fragment.pendingAction == null) {
                fragment.getPresenter().onCloseClicked();
            }
        } else if (i == 2) {
            PhotoViewBaseBinding binding = (PhotoViewBaseBinding) this.target;
            try {
                Drawable drawable = binding.imageView.getDrawable();
                // Only the second layer of a TransitionDrawable is examined; any other drawable
                // leaves layerDrawable null and the click does nothing.
                LayerDrawable layerDrawable = drawable instanceof TransitionDrawable ? (TransitionDrawable) drawable : null;
                Drawable frame = layerDrawable != null ? layerDrawable.getDrawable(1) : null;
                AnimatedDrawable animatedDrawable = frame instanceof AnimatedDrawable ? (AnimatedDrawable) frame : null;
                if (animatedDrawable != null) {
                    // Toggles playback: a running animation is stopped and an idle one is started.
                    if (animatedDrawable.running) {
                        animatedDrawable.stop();
                    } else {
                        animatedDrawable.start();
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                // the drawable has no second layer to toggle
            }
        } else if (i == 3) {
            ProfileHeaderListener listener = ((ProfileHeaderView) this.target).listener;
            // A null listener means nothing is registered, and the click is dropped.
            if (listener != null) {
                listener.onHeaderButtonClicked();
            }
        } else if (i == 4) {
            ((UsersActivity) this.target).finish();
        } else if (i == 5) {
            EditUserEventActivity activity = (EditUserEventActivity) this.target;
            EditUserEventPresenter presenter = (EditUserEventPresenter) activity.presenter.getValue();
            EditUserEventViewModel viewModel = presenter.viewModel;
            String title = viewModel.title.getValue();
            // A null or blank title stops here with a message, so nothing is sent and the loading
            // state is never shown.
            if (title == null || StringChecks.isBlank(title)) {
                String message = presenter.context.getString(R.string.event_title_is_required);
                presenter.view.showMessage(message);
            } else {
                String text = viewModel.text.getValue();
                // A missing text or note is saved as an empty string, while the title has already
                // been checked as non-blank.
                String textValue = text == null ? "" : text;
                String note = viewModel.note.getValue();
                String noteValue = note != null ? note : "";
                // Switches the info view to Loading before the three requests start.
                viewModel.infoViewType.setValue(InfoView.Type.Loading.INSTANCE);
                NorlaliaUserEvent userEvent = presenter.userEvent;
                // Each field is saved by its own service under the same event id, giving three
                // independent Single requests.
                Single titleRequest = presenter.updateTitleService.execute(userEvent.getId(), title);
                Single textRequest = presenter.updateTextService.execute(userEvent.getId(), textValue);
                Single noteRequest = presenter.updateNoteService.execute(userEvent.getId(), noteValue);
                Objects.requireNonNull(titleRequest, "source1 is null");
                Objects.requireNonNull(textRequest, "source2 is null");
                Objects.requireNonNull(noteRequest, "source3 is null");
                SingleSource[] sources = {titleRequest, textRequest, noteRequest};
                SingleArrayPublisher arrayPublisher = new SingleArrayPublisher<>(sources);
                // The concurrency limit checked here is the constant Integer.MAX_VALUE, so this
                // check cannot fail.
                Preconditions.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
                FlatMapPublisher flatMapPublisher = new FlatMapPublisher<>(arrayPublisher);
                Scheduler mainScheduler = MainScheduler.get();
                int bufferSize = Flowable.BUFFER_SIZE;
                Preconditions.verifyPositive(bufferSize, "bufferSize");
                // Results are delivered through the main scheduler with the default Flowable
                // buffer size, which must be positive.
                Flowable flowable = new BufferedPublisher<>(flatMapPublisher, mainScheduler, bufferSize);
                UserEventSavedHandler savedHandler = new UserEventSavedHandler<>(presenter);
                UserEventErrorHandler errorHandler = new UserEventErrorHandler<>(presenter);
                // Success goes to the saved handler and failure to the error handler, and both are
                // bound to this presenter.
                CallbackObserver observer = new CallbackObserver<>(savedHandler, errorHandler);
                flowable.subscribe(observer);
                CompositeDisposable compositeDisposable = presenter.compositeDisposable;
                // Keeping the observer in the presenter's CompositeDisposable ties the in-flight
                // saves to that container's disposal.
                compositeDisposable.add(observer);
            }
        } else if (i == 6) {
            ((UploadWorkActivity) this.target).onBackPressed();
        } else if (i == 7) {
            PreviewSettingsListener listener = ((DrawSettingsBottomSheet) this.target).listener;
            if (listener != null) {
                listener.onSettingsClicked();
            }
        } else if (i == 8) {
            MessageDialogFragment dialog = (MessageDialogFragment) this.target;
            TextCallback callback = dialog.callback;
            if (callback != null) {
                // The callback, when set, receives the string stored under BUNDLE_KEY_ID.
                String id = dialog.p1().getString("BUNDLE_KEY_ID");
                callback.onButtonClicked(id);
            }
            // Runs after the callback whether or not a callback was set.
            dialog.w1(false, false);
        } else if (i == 9) {
            ((Function0) this.target).invoke();
        } else if (i == 10) {
            ((EraserMenuDialogFragment) this.target).getToolListener().setEraserPattern(PenPattern.MESH);
        } else if (i == 11) {
            FillMenuDialogFragment fragment = (FillMenuDialogFragment) this.target;
            // Sends the opposite of the view model's current fill option value, so each click
            // toggles it.
            fragment.getToolListener().setFillOption(!(Boolean) fragment.getViewModel().fillOptionChecked.getValue());
        } else if (i == 12) {
            ((PenMenuDialogFragment) this.target).getToolListener().setPenPattern(PenPattern.MESH_LATTICE_REVERSE);
        } else if (i == 13) {
            SelectSelectionToolDialogFragment fragment = (SelectSelectionToolDialogFragment) this.target;
            ((EditorViewModel) fragment.viewModel.getValue()).onSelectionToolSelected();
            fragment.o();
        } else if (i == 14) {
            ShapeMenuDialogFragment fragment = (ShapeMenuDialogFragment) this.target;
            // Sends the opposite of the current shape option value, so each click toggles it.
            fragment.getToolListener().setShapeOption(!(Boolean) fragment.getViewModel().shapeOptionChecked.getValue());
        } else if (i != 15) {
            InfoView.Type type = (InfoView.Type) this.target;
            Function0<Unit> retry = ((InfoView.Type.Error) type).retry;
            // A null retry means the error offers no retry, and the click is ignored.
            if (retry != null) {
                retry.invoke();
            }
        } else {
            ((ViewSettingsMenuDialogFragment) this.target).getToolListener().setDivisions(Divisions.ALL);
        }
    }
}
