/*
 * Packs many single-purpose callbacks into one class: every method casts the captured target to
 * the type it needs, and only run() uses id, to pick among UI follow-ups such as re-enabling
 * buttons, clearing loading flags or showing a message. The other methods mark stored events row
 * by row from a cursor, start or join an auth token fetch for a Single, title request tabs,
 * forward analytics bundles and buffer releases, apply a clamped transfer function, and turn a
 * crash-report send task into a Boolean.
 */
package app.callbacks;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;

import analytics.DeferredAnalyticsProxy;
import analyticsevents.EventLogger;
import app.auth.AuthManager;
import app.auth.EmitterAuthListener;
import app.auth.LoginTokenListener;
import app.elvizo.BlockedUserItem;
import app.comment.NoteViewModel;
import app.lists.ListPresenter;
import app.loading.LoadingInfoPresenter;
import app.postdetail.WorkViewModel;
import app.solsabex.SolsaBexPresenter;
import app.solsabex.UserSetting;
import app.translate.ui.TranslateView;
import app.translate.ui.TranslateViewModel;
import app.work.detail.WorkTranslateState;
import app.work.detail.WorkTranslateViewModel;
import composestate.MutableValue;
import crashreports.ReportWithSessionId;
import crashreports.ReportingCoordinator;
import droppedevents.DroppedEvent;
import encoding.Encoding;
import firebaseauth.AuthUser;
import ei.Intrinsics;
import logging.CrashLogger;
import messagingtasks.TaskCompleteCallback;
import note.menu.NoteMenuPresenter;
import palette2.PaletteDetailPresenter;
import palette2.PaletteView;
import persistence.EventStore;
import app.support.SharedUtilsKt;
import rxcore.SingleSubscribeAction;
import rxfunctions.Action;
import rxsingle.SingleCreate;
import snapshots.StateListIterator;
import users.UserSummaryViewModel;

import java.io.File;
import java.util.ListIterator;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.sns.request.requests.RequestBoxRequestManagementActivity;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;

// The id chooses which of the bodies in run() is executed.
public final class ResultCallback implements DoubleTransform, com.applovin.exoplayer2.l.p_2.a_2, com.applovin.exoplayer2.c.i_2.a_2, EventStore.CursorFunction, EventLogger, Continuation, SingleSubscribeAction, Action, com.google.android.material.tabs.d_2.b_2 {
    /**
     * Read only by run(); ids without a case there run the default branch.
     */
    public final int id;
    /**
     * Each method casts this to its own expected type, so a mismatch with the method or id in use
     * throws ClassCastException.
     */
    public final Object target;

    public ResultCallback(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.target;
        Cursor cursor = (Cursor) obj;
        Encoding encoding = EventStore.ENCODING;
        eventStore.getClass();
        // Walks every remaining row, and an empty cursor does nothing. Column 0 must hold the int
        // event id and column 1 the string that is passed on; each row is recorded with the reason
        // MAX_RETRIES_REACHED.
        while (cursor.moveToNext()) {
            eventStore.update(cursor.getInt(0), DroppedEvent.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }

    @Override
    public final void subscribe(SingleCreate.Emitter emitter) {
        AuthManager authManager = (AuthManager) this.target;
        Intrinsics.checkNotNullParameter(authManager, "this$0");
        EmitterAuthListener emitterAuthListener = new EmitterAuthListener(emitter);
        // Each subscriber's emitter is wrapped and registered before the loading check, so a
        // subscriber is still registered when a fetch is already under way and this call starts
        // nothing.
        authManager.listeners.add(emitterAuthListener);
        // Only the call that finds loading false starts work, and it sets the flag first so that
        // later subscribers skip this block.
        if (!authManager.loading) {
            authManager.loading = true;
            AuthUser currentUser = authManager.firebaseAuth.currentUser;
            Task task;
            Task tokenTask;
            // A signed-in user whose getIdToken returns a task gets a TaskCompleteCallback with id
            // 1 attached. With no user or no task, tokenTask stays null.
            if (currentUser != null && (task = currentUser.getIdToken(false)) != null) {
                tokenTask = task.addOnCompleteListener(new TaskCompleteCallback(authManager, 1));
            } else {
                tokenTask = null;
            }
            // Without a signed-in user, sign in first.
            if (tokenTask == null) {
                // checkNotNullExpressionValue throws if addOnCompleteListener returns null for the
                // sign-in task.
                Intrinsics.checkNotNullExpressionValue(authManager.signIn().addOnCompleteListener(new LoginTokenListener(authManager)), "authTask.addOnCompleteLi\u2026      }\n                }");
            }
        }
    }

    @Override
    public final void c(TabLayout.g_2 tab, int position) {
        RequestBoxRequestManagementActivity requestBoxRequestManagementActivity = (RequestBoxRequestManagementActivity) this.target;
        int defaultFlag = RequestBoxRequestManagementActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(requestBoxRequestManagementActivity, "this$0");
        // Position 0 gets the received-requests string, 1 the completed-requests string, and any
        // other position an empty string.
        tab.a(position != 0 ? position != 1 ? "" : requestBoxRequestManagementActivity.getString(R.string.request_completed) : requestBoxRequestManagementActivity.getString(R.string.request_received));
    }

    /**
     * Reads eventLogger from the proxy on every call, so the bundle goes to whichever logger the
     * proxy holds at that moment.
     */
    @Override
    public final void logEvent(Bundle bundle) {
        ((DeferredAnalyticsProxy) this.target).eventLogger.logEvent(bundle);
    }

    @Override
    public final double transform(double x) {
        RgbColorSpace colorSpace = (RgbColorSpace) this.target;
        Intrinsics.checkNotNullParameter(colorSpace, "this$0");
        // x is clamped into [min, max] before the eotf runs, so the curve never sees out-of-range
        // input. For example, with min 0 and max 1, x = 1.3 is evaluated as eotf(1.0).
        return colorSpace.eotf.transform(SharedUtilsKt.coerceInDouble(x, colorSpace.min, colorSpace.max));
    }

    @Override
    public final void invoke(Object obj) {
        // Forwards the target and the argument to a static helper.
        com.applovin.exoplayer2.a.a_2.h((com.applovin.exoplayer2.a.b_2.a_2) this.target, (com.applovin.exoplayer2.a.b_2) obj);
    }

    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        // The buffer must be of the k_2 subtype, or the cast throws.
        com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) this.target, (com.applovin.exoplayer2.i.k_2) buffer);
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 8: {
                SolsaBexPresenter solsaBexPresenter = (SolsaBexPresenter) this.target;
                Intrinsics.checkNotNullParameter(solsaBexPresenter, "this$0");
                // Enables every setting item in turn, and an empty list returns at once.
                ListIterator<UserSetting> listIterator = solsaBexPresenter.viewModel.settingItems.listIterator();
                while (true) {
                    StateListIterator<UserSetting> stateIterator = (StateListIterator) listIterator;
                    if (!stateIterator.hasNext()) {
                        return;
                    }
                    stateIterator.next().isEnabled.setValue(Boolean.TRUE);
                }
            }
            case 9: {
                BlockedUserItem blockedUserItem = (BlockedUserItem) this.target;
                Intrinsics.checkNotNullParameter(blockedUserItem, "$itemViewModel");
                Boolean bool = Boolean.TRUE;
                blockedUserItem.isBlocked.k(bool);
                return;
            }
            case 10: {
                TranslateViewModel translateViewModel = (TranslateViewModel) this.target;
                Intrinsics.checkNotNullParameter(translateViewModel, "this$0");
                TranslateView translateView = translateViewModel.view;
                if (translateView != null) {
                    // The success string goes out through showError, then the view finishes. Each
                    // call re-reads view and is skipped on its own when view is null.
                    translateView.showError(translateViewModel.resources.getString(R.string.inquiry_feedback_succeeded));
                }
                TranslateView translateView2 = translateViewModel.view;
                if (translateView2 != null) {
                    translateView2.finish();
                }
                return;
            }
            case 11: {
                NoteViewModel noteViewModel = (NoteViewModel) this.target;
                Intrinsics.checkNotNullParameter(noteViewModel, "$viewModel");
                Boolean bool = Boolean.TRUE;
                noteViewModel.isEnabledLike.setValue(bool);
                return;
            }
            case 12: {
                NoteMenuPresenter noteMenuPresenter = (NoteMenuPresenter) this.target;
                Intrinsics.checkNotNullParameter(noteMenuPresenter, "this$0");
                noteMenuPresenter.viewModel.isLoading.setValue(Boolean.FALSE);
                return;
            }
            case 13: {
                PaletteDetailPresenter paletteDetailPresenter = (PaletteDetailPresenter) this.target;
                Intrinsics.checkNotNullParameter(paletteDetailPresenter, "this$0");
                PaletteView paletteView = paletteDetailPresenter.view;
                if (paletteView != null) {
                    // Only the message is shown; this branch does not close the view.
                    paletteView.showError(paletteDetailPresenter.resources.getString(R.string.report_sent));
                }
                return;
            }
            case 15: {
                UserSummaryViewModel userSummaryViewModel = (UserSummaryViewModel) this.target;
                Intrinsics.checkNotNullParameter(userSummaryViewModel, "$viewModel");
                Boolean bool = Boolean.TRUE;
                userSummaryViewModel.isEnabledFollow.setValue(bool);
                return;
            }
            case 16: {
                WorkViewModel workViewModel = (WorkViewModel) this.target;
                Intrinsics.checkNotNullParameter(workViewModel, "$viewModel");
                Boolean bool = Boolean.TRUE;
                workViewModel.isEnabledRepict.setValue(bool);
                return;
            }
            case 17: {
                WorkTranslateViewModel workTranslateViewModel = (WorkTranslateViewModel) this.target;
                Intrinsics.checkNotNullParameter(workTranslateViewModel, "this$0");
                // The same FALSE is written to both flags: the work is marked as not excluded and
                // the exclude dialog is hidden.
                WorkTranslateState workTranslateState = workTranslateViewModel.state;
                MutableValue<Boolean> isExcluded = workTranslateState.isExcluded;
                Boolean bool = Boolean.FALSE;
                isExcluded.setValue(bool);
                workTranslateState.showExcludeDialog.setValue(bool);
                return;
            }
            case 18: {
                LoadingInfoPresenter loadingInfoPresenter = (LoadingInfoPresenter) this.target;
                Intrinsics.checkNotNullParameter(loadingInfoPresenter, "this$0");
                loadingInfoPresenter.viewModel.infoState.k(InfoView.InfoState.HiddenState.INSTANCE);
                return;
            }
            default: {
                ListPresenter listPresenter = (ListPresenter) this.target;
                Intrinsics.checkNotNullParameter(listPresenter, "this$0");
                // Default for every id without a case, which includes 0 to 7, 14 and anything
                // above 18.
                listPresenter.isLoading = false;
                return;
            }
        }
    }

    @Override
    public final Object then(Task task) {
        ((ReportingCoordinator) this.target).getClass();
        boolean z2;
        // On success the task result must be a ReportWithSessionId. Its file is deleted after the
        // report is enqueued, and a failed delete is only logged as a warning; the outcome still
        // counts as success.
        if (task.isSuccessful()) {
            ReportWithSessionId report = (ReportWithSessionId) task.getResult();
            CrashLogger logger = CrashLogger.DEFAULT;
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
            File reportFile = report.getReportFile();
            if (reportFile.delete()) {
                logger.debug("Deleted report file: " + reportFile.getPath());
            } else {
                logger.warn("Crashlytics could not delete report file: " + reportFile.getPath(), null);
            }
            z2 = true;
        } else {
            // The failure path logs the task's exception and yields false, and no file is touched.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            z2 = false;
        }
        // The Boolean is the continuation's result: true when the report was enqueued, false when
        // it was not.
        return z2;
    }
}
