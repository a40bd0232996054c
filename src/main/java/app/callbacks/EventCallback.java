/*
 * Packs many small callbacks into one class: each instance holds a target object and an id, and
 * whichever interface method the caller invokes casts the target to the type that method expects
 * and acts on it. Only run() reads the id, using it to pick one of many UI follow-ups, mostly
 * clearing loading flags, re-enabling controls, or showing a message and closing a screen. The
 * other methods expose a palette query as a Maybe and as a Single, choose tab titles, evaluate a
 * piecewise transfer curve, gate a messaging sync on the auto-init setting and count down a latch.
 * No method here calls another; each one reads or changes only its own target.
 */
package app.callbacks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import changeemail.ChangeEmailNavigator;
import changeemail.ChangeEmailViewModel;
import createuserevent.CreateUserEventPresenter;
import createuserevent.UserEventView;
import app.data.WorkPoster;
import app.data2.LastUsedPaletteFactoryImpl;
import app.debug.NewCanvasViewModel;
import app.note.post.PostNotePresenter;
import app.report.ReportPresenter;
import app.report.ReportView;
import an.FollowTagViewModel;
import an.SearchResultTagViewModel;
import an.SearchResultTagWorksPresenter;
import app.solsabex.SolsaBexPresenter;
import app.userdetail.UserDetailPresenter;
import app.userevent.UserEventDetailPresenter;
import app.userevent.UserEventDetailView;
import usermute.UserMutePresenter;
import app.work.detail.WorkDeletedEvent;
import app.work.detail.WorkTranslateListener;
import app.work.detail.WorkTranslateViewModel;
import crashreports.ReportUtils;
import disposables.Disposable;
import ei.Intrinsics;
import messagingtasks.TopicSubscriber;
import palette2.PaletteTabFragment;
import palette3.PaletteListPagerImpl;
import rxcore.MaybeObserver;
import rxcore.SingleSubscribeAction;
import rxdisposables.DisposableHelper;
import rxfunctions.Action;
import rxmaybe.MaybeCreate;
import rxsingle.SingleCreate;
import norladex.NorlaDexListener;
import norladex.NorlaDexViewModel;
import snapshots.StateListIterator;
import users.UserSummaryViewModel;

import java.util.ListIterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.service.localdata.Palette;

// The id chooses which of the bodies in run() is executed.
public final class EventCallback implements DoubleTransform, com.applovin.exoplayer2.l.p_2.a_2, Continuation, OnSuccessListener, Action, SingleSubscribeAction, com.google.android.material.tabs.d_2.b_2 {
    /**
     * Branch selector for run() only; no other method reads it. Ids without a case in run() fall
     * through to its default report branch.
     */
    public final int id;
    /**
     * Object the callback acts on. Each method casts it to its own expected type, so a target that
     * does not match the method or id in use fails with ClassCastException. Where
     * checkNotNullParameter is called, a null target is rejected before any work is done.
     */
    public final Object target;

    public EventCallback(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    // Emits the last used palette, or completes empty when there is none.
    public final void onSubscribeMaybe(MaybeCreate.Emitter emitter) {
        LastUsedPaletteFactoryImpl lastUsedPaletteFactoryImpl = (LastUsedPaletteFactoryImpl) this.target;
        Intrinsics.checkNotNullParameter(lastUsedPaletteFactoryImpl, "this$0");
        // The lookup runs synchronously at subscription time, on whatever thread the subscription
        // runs.
        Palette findLastUsed = lastUsedPaletteFactoryImpl.paletteDao.findLastUsed();
        DisposableHelper disposed = DisposableHelper.DISPOSED;
        MaybeObserver downstream = emitter.downstream;
        // A found palette ends the Maybe with onSuccess. A null result ends it with onComplete
        // instead, so subscribers see an empty Maybe rather than an error.
        if (findLastUsed != null) {
            // Swapping in DISPOSED before signalling lets only one terminal event through. If the
            // emitter was already disposed, or another call won the swap, nothing is delivered.
            if (emitter.get() != disposed) {
                Disposable andSet = (Disposable) emitter.getAndSet(disposed);
                if (andSet != disposed) {
                    // The previous disposable is released in finally, so it is disposed even if
                    // the downstream onSuccess throws.
                    try {
                        downstream.onSuccess(findLastUsed);
                    } finally {
                        if (andSet != null) {
                            andSet.dispose();
                        }
                    }
                }
            }
        } else if (emitter.get() != disposed) {
            Disposable andSet2 = (Disposable) emitter.getAndSet(disposed);
            if (andSet2 != disposed) {
                try {
                    downstream.onComplete();
                } finally {
                    if (andSet2 != null) {
                        andSet2.dispose();
                    }
                }
            }
        }
    }

    @Override
    public final void subscribe(SingleCreate.Emitter emitter) {
        PaletteListPagerImpl paletteListPagerImpl = (PaletteListPagerImpl) this.target;
        Intrinsics.checkNotNullParameter(paletteListPagerImpl, "this$0");
        // The query runs when a subscriber arrives, and its whole result list becomes the single
        // success value. The 15 is passed through unchanged to findAllNotDownloaded.
        emitter.onSuccess(paletteListPagerImpl.paletteDao.findAllNotDownloaded(15));
    }

    @Override
    public final void c(TabLayout.g_2 tab, int position) {
        PaletteTabFragment paletteTabFragment = (PaletteTabFragment) this.target;
        int initialTab = PaletteTabFragment.initialTabPosition;
        Intrinsics.checkNotNullParameter(paletteTabFragment, "this$0");
        // Position 0 gets the newest-palettes string, 1 the official-palettes string, and any
        // other position an empty string. Both strings come from the fragment's N0 call.
        tab.a(position != 0 ? position != 1 ? "" : paletteTabFragment.N0(R.string.official_palettes) : paletteTabFragment.N0(R.string.newest_palettes));
    }

    @Override
    public final double transform(double x) {
        TransferCurve function = (TransferCurve) this.target;
        Intrinsics.checkNotNullParameter(function, "$function");
        // The threshold is breakPoint × linearSlope, and at exactly that x the linear branch
        // returns breakPoint. For example, with breakPoint 0.5 and linearSlope 2 the threshold is
        // 1.0: x = 0.5 takes the linear branch and yields 0.25, while x = 1.0 takes the power
        // branch.
        double breakPoint = function.breakPoint;
        double linearSlope = function.linearSlope;
        // Power curve above the break point, linear segment below it.
        return x >= breakPoint * linearSlope ? (Math.pow(x, 1.0 / function.gamma) - function.offset) / function.scale : x / linearSlope;
    }

    @Override
    public final void invoke(Object obj) {
        // Hands the captured target and the argument to a static helper; the callback adds no
        // logic of its own.
        com.applovin.exoplayer2.a.a_2.c0((com.applovin.exoplayer2.a.b_2.a_2) this.target, (com.applovin.exoplayer2.a.b_2) obj);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The argument must be a TopicSubscriber, and the target is the messaging instance whose
        // auto-init setting decides whether that subscriber syncs.
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        TopicSubscriber topicSubscriber = (TopicSubscriber) obj;
        com.google.firebase.messaging.a_2 store = FirebaseMessaging.o;
        FirebaseMessaging.a_2 autoInit = firebaseMessaging.g;
        boolean enabled;
        // The setting is read while holding the lock on the auto-init object. An explicitly stored
        // value in c wins; only when c is null does the result of a.j() decide.
        synchronized (autoInit) {
            autoInit.a();
            Boolean explicitValue = autoInit.c;
            enabled = explicitValue != null ? explicitValue.booleanValue() : firebaseMessaging.a.j();
        }
        // When the result is false, the subscriber is left untouched and no sync starts.
        if (enabled) {
            topicSubscriber.startSyncIfNeeded();
        }
    }

    @Override
    public final void run() {
        // Ids 4 and 7 to 19, except 12, have their own branches. Every other id, including 0 to 3,
        // 5, 6, 12 and anything above 19, runs the default report branch.
        switch (this.id) {
            case 4: {
                NewCanvasViewModel newCanvasViewModel = (NewCanvasViewModel) this.target;
                Intrinsics.checkNotNullParameter(newCanvasViewModel, "this$0");
                newCanvasViewModel.viewModel.isLoading.setValue(Boolean.FALSE);
                return;
            }
            case 7: {
                WorkPoster workPoster = (WorkPoster) this.target;
                Intrinsics.checkNotNullParameter(workPoster, "this$0");
                // Only starts the upload; nothing here waits for it or looks at its outcome.
                workPoster.uploader.upload();
                return;
            }
            case 8: {
                SolsaBexPresenter solsaBexPresenter = (SolsaBexPresenter) this.target;
                Intrinsics.checkNotNullParameter(solsaBexPresenter, "this$0");
                // Enables every followed tag in turn, and an empty list returns at once. The cast
                // inside the loop requires the list's iterator to be a StateListIterator.
                ListIterator<FollowTagViewModel> listIterator = solsaBexPresenter.viewModel.followTags.listIterator();
                while (true) {
                    StateListIterator<FollowTagViewModel> stateIterator = (StateListIterator) listIterator;
                    if (!stateIterator.hasNext()) {
                        return;
                    }
                    stateIterator.next().enabled.setValue(Boolean.TRUE);
                }
            }
            case 9: {
                ChangeEmailViewModel changeEmailViewModel = (ChangeEmailViewModel) this.target;
                Intrinsics.checkNotNullParameter(changeEmailViewModel, "this$0");
                // navigator is read again before each call, so onBack and finish are each skipped
                // on their own when it is null. onBack always runs before finish.
                ChangeEmailNavigator changeEmailNavigator = changeEmailViewModel.navigator;
                if (changeEmailNavigator != null) {
                    changeEmailNavigator.onBack();
                }
                ChangeEmailNavigator changeEmailNavigator2 = changeEmailViewModel.navigator;
                if (changeEmailNavigator2 != null) {
                    changeEmailNavigator2.finish();
                }
                return;
            }
            case 10: {
                NorlaDexViewModel norlaDexViewModel = (NorlaDexViewModel) this.target;
                Intrinsics.checkNotNullParameter(norlaDexViewModel, "this$0");
                NorlaDexListener norlaDexListener = norlaDexViewModel.listener;
                if (norlaDexListener != null) {
                    // The confirmation string goes through the listener's showError channel before
                    // the screen finishes.
                    norlaDexListener.showError(norlaDexViewModel.resources.getString(R.string.sent_reset_password_mail));
                }
                NorlaDexListener norlaDexListener2 = norlaDexViewModel.listener;
                if (norlaDexListener2 != null) {
                    norlaDexListener2.finish();
                }
                return;
            }
            case 11: {
                PostNotePresenter postNotePresenter = (PostNotePresenter) this.target;
                Intrinsics.checkNotNullParameter(postNotePresenter, "this$0");
                postNotePresenter.state.isLoading.setValue(Boolean.FALSE);
                return;
            }
            case 13: {
                SearchResultTagWorksPresenter searchResultTagWorksPresenter = (SearchResultTagWorksPresenter) this.target;
                Intrinsics.checkNotNullParameter(searchResultTagWorksPresenter, "this$0");
                // Clears the follow control's loading flag first and then enables it, both on the
                // same follow-tag view model.
                SearchResultTagViewModel searchResultTagViewModel = searchResultTagWorksPresenter.viewModel;
                searchResultTagViewModel.followTagViewModel.loading.setValue(Boolean.FALSE);
                searchResultTagViewModel.followTagViewModel.enabled.setValue(Boolean.TRUE);
                return;
            }
            case 14: {
                UserDetailPresenter userDetailPresenter = (UserDetailPresenter) this.target;
                Intrinsics.checkNotNullParameter(userDetailPresenter, "this$0");
                // Unlike the neighbouring branches, this one passes TRUE to the view model's
                // inProgress.
                userDetailPresenter.viewModel.inProgress.k(Boolean.TRUE);
                return;
            }
            case 15: {
                UserMutePresenter userMutePresenter = (UserMutePresenter) this.target;
                Intrinsics.checkNotNullParameter(userMutePresenter, "this$0");
                userMutePresenter.viewModel.isLoading.setValue(Boolean.FALSE);
                return;
            }
            case 16: {
                CreateUserEventPresenter createUserEventPresenter = (CreateUserEventPresenter) this.target;
                Intrinsics.checkNotNullParameter(createUserEventPresenter, "this$0");
                // The posted-event text is shown before onSubmitSuccess is called. This branch
                // requires view to be non-null.
                String string = createUserEventPresenter.resources.getString(R.string.event_posted);
                UserEventView userEventView = createUserEventPresenter.view;
                userEventView.showError(string);
                userEventView.onSubmitSuccess();
                return;
            }
            case 17: {
                UserEventDetailPresenter userEventDetailPresenter = (UserEventDetailPresenter) this.target;
                Intrinsics.checkNotNullParameter(userEventDetailPresenter, "this$0");
                // loading is cleared whether or not a view is attached; an attached view is then
                // refreshed with the presenter's current userEvent.
                userEventDetailPresenter.loading = false;
                UserEventDetailView userEventDetailView = userEventDetailPresenter.view;
                if (userEventDetailView != null) {
                    userEventDetailView.updateEvent(userEventDetailPresenter.userEvent);
                }
                return;
            }
            case 18: {
                UserSummaryViewModel userSummaryViewModel = (UserSummaryViewModel) this.target;
                Intrinsics.checkNotNullParameter(userSummaryViewModel, "$userSummaryViewModel");
                Boolean bool = Boolean.TRUE;
                userSummaryViewModel.isEnabledFollow.setValue(bool);
                return;
            }
            case 19: {
                WorkTranslateViewModel workTranslateViewModel = (WorkTranslateViewModel) this.target;
                Intrinsics.checkNotNullParameter(workTranslateViewModel, "this$0");
                // The deletion event carrying the work id is published first, so subscribers
                // receive it even when no listener is attached. The message and the close follow
                // only for a non-null listener.
                WorkDeletedEvent workDeletedEvent = new WorkDeletedEvent(workTranslateViewModel.work.getId());
                workTranslateViewModel.eventPublisher.publish(workDeletedEvent);
                WorkTranslateListener workTranslateListener = workTranslateViewModel.listener;
                if (workTranslateListener != null) {
                    workTranslateListener.showMessage(workTranslateViewModel.resources.getString(R.string.deleted_work));
                }
                WorkTranslateListener workTranslateListener2 = workTranslateViewModel.listener;
                if (workTranslateListener2 != null) {
                    workTranslateListener2.close();
                }
                return;
            }
            default: {
                // Default for every id without a case. It shows the report-sent message and then
                // closes the view, re-reading view before each call so that each step is skipped
                // on its own when view is null.
                ReportPresenter reportPresenter = (ReportPresenter) this.target;
                Intrinsics.checkNotNullParameter(reportPresenter, "this$0");
                ReportView reportView = reportPresenter.view;
                if (reportView != null) {
                    reportView.showMessage(reportPresenter.resources.getString(R.string.report_sent));
                }
                ReportView reportView2 = reportPresenter.view;
                if (reportView2 != null) {
                    reportView2.close();
                }
                return;
            }
        }
    }

    @Override
    public final Object then(Task task) {
        // Counts the latch down once per completed task, whether the task succeeded or failed. The
        // task is not inspected and null is the continuation result, so a thread waiting on the
        // latch is released either way.
        CountDownLatch countDownLatch = (CountDownLatch) this.target;
        ExecutorService executorService = ReportUtils.TASK_EXECUTOR;
        countDownLatch.countDown();
        return null;
    }
}
