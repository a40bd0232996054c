/*
 * Bundles many unrelated callbacks into one class. Each instance holds a kind number and a target
 * object, and every interface method casts target to the one type that method expects. Whoever
 * constructs it must therefore pair the target with the interface it will be used through, or a
 * ClassCastException follows. Most methods ignore kind; only run() switches on it to pick which
 * presenter action to perform. Besides these UI actions, it sends an email sign-in link, hands IME
 * content to a view, forwards Task outcomes into a TaskCompletionSource and evaluates the inverse
 * of a two-branch TransferFunction curve.
 */
package app.callbacks;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.Toolbar;

import authrequests.LinkSettings;
import authrequests.SignInLinkRequest;

import block.BlockUserPresenter;

import closing.ClosingPresenter;
import closing.ClosingView;

import collectionutil.CollectionSize;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

import completable.CreateCompletable;

import concurrency.SharedExecutors;

import coreview.ReceivedContent;
import coreview.ViewContentDispatcher;

import crashlytics.NativeComponent;
import crashlytics.NativeComponentProxy;

import events.EventHub;

import functions.Action;

import gridscreen.GridScreenPresenter;

import guard.LockGuard;

import inject.ComponentProvider;
import inject.LazyComponent;

import inputmethod.InputContentInfoCompat;
import inputmethod.OnCommitContentListener;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

import listscreen.ListScreenPresenter;

import login.EmitterCompletionListener;

import mute.MuteUserPresenter;
import mute.MuteUserRequest;
import mute.MuteUserView;

import taltedex.MutedUserItem;
import taltedex.TalteDexPresenter;
import taltedex.TalteDexViewModel;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaUserTimelineMutedUserSetting;
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser;

import pagination.UserBlockedOrMutedEvent;

import reactive.CanvasActionTask;

import reportuser.ReportUserPresenter;
import reportuser.ReportUserView;

import statelist.ObservableList;
import statelist.ObservableListIterator;

import transport.StartupWork;

public final class MultiActionCallback implements MathFunction, OnCommitContentListener, com.applovin.exoplayer2.h.s_2.a_2, LockGuard.Work, LazyComponent.ReadyHandler, Continuation, CanvasActionTask, Action, Toolbar.h_2 {
    /**
     * Selects the branch taken in run(); no other callback reads it.
     */
    public final int kind;
    /**
     * The single object every callback acts on. Its runtime type must match the method invoked,
     * because each method casts it without checking.
     */
    public final Object target;

    /**
     * The target is the email address, and a null address throws before any request is built. The
     * settings get the auth instance's language code only when one is set, and request type 1. The
     * request's completion is passed to the emitter through EmitterCompletionListener, so the
     * emitter finishes with the Task's outcome.
     */
    @Override
    public final void sendSignInLink(CreateCompletable.Emitter emitter) {
        String mailAddress = (String) this.target;
        Intrinsics.checkNotNullParameter(mailAddress, "$mailAddress");
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        firebaseAuth.getClass();
        com.google.android.gms.common.internal.n_2.e(mailAddress);
        com.google.android.gms.common.internal.n_2.e(mailAddress);
        LinkSettings settings = new LinkSettings(new LinkSettings.Builder());
        String code = firebaseAuth.h;
        if (code != null) {
            settings.languageCode = code;
        }
        settings.requestType = 1;
        new SignInLinkRequest(firebaseAuth, mailAddress, settings).execute(firebaseAuth, firebaseAuth.j, firebaseAuth.l).addOnCompleteListener(new EmitterCompletionListener(emitter));
    }

    /**
     * Argument order is (target, kind), the reverse of the field order.
     */
    public MultiActionCallback(Object obj, int callbackType) {
        this.kind = callbackType;
        this.target = obj;
    }

    /**
     * The target must be the View receiving the content. Returns true only when
     * performReceiveContent returns null. A failed permission request, or any non-null result,
     * gives false.
     */
    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean committed = true;
        // On API 25 and later with bit 1 of flags set, permission for the content is requested
        // first. If that throws, the content is dropped and false is returned.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfoCompat.impl.requestPermission();
            } catch (Exception exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) inputContentInfoCompat.impl.unwrap();
            // Copies the extras, or makes a new Bundle when none were given, so the caller's
            // Bundle is not changed when the content info is added under the extra key.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        InputContentInfoCompat.InputContentInfoImpl inputContentInfoImpl = inputContentInfoCompat.impl;
        // The clip carries one item, the content URI, labelled with the content's own description.
        ClipData clipData = new ClipData(inputContentInfoImpl.getDescription(), new ClipData.Item(inputContentInfoImpl.getContentUri()));
        // API 31 and later get the Api31Builder. Both builders receive the same clip and source
        // value 2, and then the link URI and the extras prepared above.
        ReceivedContent.Builder builder = sdkInt >= 31 ? new ReceivedContent.Api31Builder(clipData, 2) : new ReceivedContent.LegacyBuilder(clipData, 2);
        builder.setLinkUri(inputContentInfoImpl.getLinkUri());
        builder.setExtras(bundle);
        if (ViewContentDispatcher.performReceiveContent(view, builder.build()) == null) {
            return committed;
        }
        return false;
    }

    @Override
    public final com.applovin.exoplayer2.h.s_2 createProgressiveMediaExtractor() {
        return com.applovin.exoplayer2.h.u_2.a_2.b((com.applovin.exoplayer2.e.l_2) this.target);
    }

    /**
     * Only asks the startup scheduler to make sure its work is scheduled; the null return carries
     * no result.
     */
    @Override
    public final Object execute() {
        ((StartupWork) this.target).scheduler.ensureScheduled();
        return null;
    }

    /**
     * Logs when debug logging is enabled for the tag, then fetches the native component from the
     * provider and stores it in the proxy's holder. Readers of proxy.component see the component
     * only after this call.
     */
    @Override
    public final void onCrashlyticsReady(ComponentProvider provider) {
        NativeComponentProxy proxy = (NativeComponentProxy) this.target;
        proxy.getClass();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        NativeComponent component = (NativeComponent) provider.get();
        proxy.component.set(component);
    }

    /**
     * Undoes the two-branch curve in MultiActionTaskRunner.evaluate for the same TransferFunction:
     * at or above e*d it inverts the power branch, below it the linear one. Example with a=2, b=1,
     * c=0, d=1, e=0.5, f=0, g=0: x=0.81 gives (0.81^0.5 - 0)/1 = 0.9, while x=0.2 gives 0.2/1 =
     * 0.2.
     */
    @Override
    public final double evaluate(double x) {
        TransferFunction targetFun = (TransferFunction) this.target;
        Intrinsics.checkNotNullParameter(targetFun, "$function");
        return x >= targetFun.e * targetFun.d ? (Math.pow(x - targetFun.f, 1.0 / targetFun.a) - targetFun.c) / targetFun.b : (x - targetFun.g) / targetFun.d;
    }

    /**
     * Switches on kind. Any value other than 7, 8, 10, 11, 12 and 13 falls to default and treats
     * the target as a GridScreenPresenter.
     */
    @Override
    public final void run() {
        int n = this.kind;
        Object v = this.target;
        switch (n) {
            case 7: {
                TalteDexPresenter presenter = (TalteDexPresenter) v;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                TalteDexViewModel viewModel = presenter.viewModel;
                ListIterator<MutedUserItem> iterator = viewModel.talteDex.listIterator();
                // Flags every item currently in the list as removed before the list is cleared, so
                // holders of those item objects still see the change after the items leave the
                // list.
                while (true) {
                    ObservableListIterator<MutedUserItem> itemIterator = (ObservableListIterator) iterator;
                    if (!itemIterator.hasNext()) {
                        break;
                    }
                    itemIterator.next().removed.setValue(Boolean.TRUE);
                }

                ObservableList talteDex = viewModel.talteDex;
                talteDex.clear();
                ArrayList settings = presenter.settings;
                // Capacity comes from the settings' size. One MutedUserItem is built per setting,
                // copying id, image URL, name and both muted flags. All of them are added in one
                // addAll after the clear.
                ArrayList items = new ArrayList<>(CollectionSize.sizeOrDefault(settings));
                for (NorlaliaUserTimelineMutedUserSetting setting : (ArrayList<NorlaliaUserTimelineMutedUserSetting>) settings) {
                    MutedUserItem item = new MutedUserItem(setting.getMutedUser().getId(), setting.getMutedUser().getProfileImageUrl(), setting.getMutedUser().getName());
                    Boolean mutedNote = setting.isMutedNote();
                    item.mutedNote.setValue(mutedNote);
                    Boolean mutedRepict = setting.isMutedRepict();
                    item.mutedRepict.setValue(mutedRepict);
                    items.add(item);
                }

                talteDex.addAll(items);
                return;
            }
            case 8: {
                ClosingPresenter closingPresenter = (ClosingPresenter) v;
                Intrinsics.checkNotNullParameter(closingPresenter, "this$0");
                ClosingView closingView = closingPresenter.view;
                if (closingView != null) {
                    closingView.onClosing();
                }

                // The view is read again before finish(), so if onClosing() leaves the presenter
                // without a view, finish() is skipped.
                ClosingView closingView2 = closingPresenter.view;
                if (closingView2 != null) {
                    closingView2.finish();
                }
                return;
            }
            case 10: {
                BlockUserPresenter blockPresenter = (BlockUserPresenter) v;
                Intrinsics.checkNotNullParameter(blockPresenter, "this$0");
                blockPresenter.viewModel.isLoading.setValue(Boolean.FALSE);
                return;
            }
            case 11: {
                MuteUserPresenter presenter = (MuteUserPresenter) v;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // Order: the mute request runs, a UserBlockedOrMutedEvent with the user's id is
                // posted, and then the view, if still attached, shows the confirmation and closes.
                NorlaliaUser user = presenter.user;
                MuteUserRequest request = new MuteUserRequest(user.getId(), presenter.origin);
                presenter.muteUserService.execute(request);
                EventHub.getDefault().post(new UserBlockedOrMutedEvent(user.getId()));
                MuteUserView muteView = presenter.view;
                if (muteView != null) {
                    muteView.showMessage(presenter.context.getString(R.string.muted_this_user));
                }

                MuteUserView muteView2 = presenter.view;
                if (muteView2 != null) {
                    muteView2.close();
                }
                return;
            }
            case 12: {
                ReportUserPresenter reportPresenter = (ReportUserPresenter) v;
                Intrinsics.checkNotNullParameter(reportPresenter, "this$0");
                ReportUserView reportView = reportPresenter.view;
                if (reportView != null) {
                    reportView.showMessage(reportPresenter.context.getString(R.string.report_sent));
                }
                return;
            }
            case 13: {
                ListScreenPresenter listPresenter = (ListScreenPresenter) v;
                Intrinsics.checkNotNullParameter(listPresenter, "this$0");
                listPresenter.viewModel.isLoading.setValue(Boolean.FALSE);
                return;
            }
            default: {
                GridScreenPresenter gridPresenter = (GridScreenPresenter) v;
                Intrinsics.checkNotNullParameter(gridPresenter, "this$0");
                gridPresenter.viewModel.isLoading.setValue(Boolean.FALSE);
                return;
            }
        }
    }

    /**
     * Copies the finished task's outcome into the target source using the try-variants, which do
     * nothing instead of throwing if the source is already complete. A task that failed without an
     * exception, such as a cancelled one, leaves the source untouched. The null return is not a
     * result.
     */
    @Override
    public final Object then(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) this.target;
        ExecutorService executor = SharedExecutors.DEFAULT;
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        }
        return null;
    }
}
