/*
 * Follows the same pattern as MultiActionCallback: a kind and a target are set at construction,
 * each interface method casts target to the type it needs, and only run() branches on kind. It
 * logs expired stored events as dropped and reduces a bitmap to collect its distinct colours. It
 * also evaluates the forward power curve of a TransferFunction, parses a registration response
 * Bundle into a token or an IOException, and queues a topic operation for a TopicsSubscriber.
 */
package app.callbacks;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;

import block.BlockUserPresenter;
import block.BlockUserRequest;
import block.BlockUserView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import encoding.PayloadEncoding;

import events.EventHub;

import functions.Action;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

import messaging.RegistrationRpc;
import messaging.TopicOperation;
import messaging.TopicsSubscriber;

import metrics.DroppedEvent;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser;
import net.garvalor.norlalia.common.model.application.DPDrawSize;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;

import pagination.UserBlockedOrMutedEvent;

import paging.PageLoader;

import persistence.EventStore;

import posting.PostPresenter;
import posting.PostViewModel;

import preview.PreviewViewModel;

import reactive.DrawCommand;

import reportwork.ReportWorkPresenter;
import reportwork.ReportWorkView;

import scheduling.TaskQueue;

import single.CreateSingle;

import startup.StartupPresenter;

import app.postdetail.WorkViewModel;

public final class MultiActionTask implements MathFunction, com.applovin.exoplayer2.l.p_2.a_2, com.applovin.exoplayer2.m.m_2.b_2.a_2, EventStore.Function, SuccessContinuation, Continuation, Action, DrawCommand, TaskQueue.Job {
    public final int kind;
    public final Object target;

    /**
     * Argument order is (target, kind).
     */
    public MultiActionTask(Object obj, int callbackType) {
        this.kind = callbackType;
        this.target = obj;
    }

    /**
     * Reads every remaining row of the cursor, taking column 0 as an int and column 1 as a string.
     * Each row is recorded in the target store as a dropped event with reason MESSAGE_TOO_OLD.
     * Nothing is returned.
     */
    @Override
    public final Object apply(Object obj) {
        EventStore store = (EventStore) this.target;
        Cursor cursor = (Cursor) obj;
        PayloadEncoding encoding = EventStore.ENCODING;
        store.getClass();

        while (cursor.moveToNext()) {
            store.recordDroppedEvent(cursor.getInt(0), DroppedEvent.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
        }

        return null;
    }

    /**
     * Images no larger than 192 on both sides are used as given. If either side exceeds 192, a
     * copy is scaled, without filtering, to the size DPDrawSize.resized(192) computes. Example:
     * 100x150 stays as is with resized false, while 400x200 is scaled with resized true.
     */
    @Override
    public final void collectColors(CreateSingle.Emitter emitter) {
        Bitmap image = (Bitmap) this.target;
        Intrinsics.checkNotNullParameter(image, "$croppedImage");
        boolean resized;
        if (image.getWidth() <= 192 && image.getHeight() <= 192) {
            resized = false;
        } else {
            DPDrawSize newDrawSize = (new DPDrawSize(image.getWidth(), image.getHeight())).resized(192);
            Intrinsics.checkNotNullParameter(newDrawSize, "newDrawSize");
            image = Bitmap.createScaledBitmap(image, newDrawSize.getWidth(), newDrawSize.getHeight(), false);
            Intrinsics.checkNotNullExpressionValue(image, "createScaledBitmap(\n    \u2026ight,\n        false\n    )");
            resized = true;
        }

        // Holds the distinct pixel values in first-seen order, walking column by column. The
        // emitted Triple holds the possibly scaled image, this set and the resized flag.
        Set set = new LinkedHashSet<>();
        int width = image.getWidth();

        for (int x = 0; x < width; ++x) {
            int height = image.getHeight();

            for (int y = 0; y < height; ++y) {
                set.add(image.getPixel(x, y));
            }
        }

        emitter.onSuccess(new Triple<>(image, set, resized));
    }

    /**
     * Forward two-branch curve: from e upward it raises (x*b + c) to the power a, and below e it
     * is linear with slope d. Example with a=2, b=1, c=0, d=0.5, e=0.1: x=0.5 gives 0.25, and
     * x=0.05 gives 0.025.
     */
    @Override
    public final double evaluate(double x) {
        TransferFunction function = (TransferFunction) this.target;
        Intrinsics.checkNotNullParameter(function, "$function");
        return x >= function.e ? Math.pow(x * function.b + function.c, function.a) : x * function.d;
    }

    @Override
    public final void invoke(Object obj) {
        com.applovin.exoplayer2.a.a_2.m((com.applovin.exoplayer2.a.b_2.a_2) this.target, (com.applovin.exoplayer2.a.b_2) obj);
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) this.target, display);
    }

    /**
     * Kinds 6 to 11 are listed; every other value falls to default and casts the target to
     * ReportWorkPresenter.
     */
    @Override
    public final void run() {
        int n;
        n = this.kind;
        Object obj = this.target;
        switch (n) {
            case 6: {
                StartupPresenter startupPresenter = (StartupPresenter) obj;
                Intrinsics.checkNotNullParameter(startupPresenter, "this$0");
                startupPresenter.viewModel.isStarted.setValue(Boolean.TRUE);
                return;
            }
            case 7: {
                PreviewViewModel previewViewModel = (PreviewViewModel) obj;
                Intrinsics.checkNotNullParameter(previewViewModel, "$viewModel");
                previewViewModel.isLoaded.setValue(Boolean.TRUE);
                return;
            }
            case 8: {
                PostPresenter postPresenter = (PostPresenter) obj;
                Intrinsics.checkNotNullParameter(postPresenter, "this$0");
                PostViewModel postViewModel = postPresenter.viewModel;
                // A missing view model throws an uninitialized-property exception rather than
                // skipping the update.
                if (postViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                InfoView.InfoState.HiddenState hiddenState = InfoView.InfoState.HiddenState.instance;
                postViewModel.infoState.update(hiddenState);
                return;
            }
            case 9: {
                BlockUserPresenter presenter = (BlockUserPresenter) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // Same order as the mute action in MultiActionCallback: the block request runs and
                // the event is posted with the user's id. Then the view, if present, shows the
                // message and closes.
                NorlaliaUser user = presenter.user;
                BlockUserRequest request = new BlockUserRequest(user.getId(), presenter.origin);
                presenter.blockUserService.execute(request);
                EventHub.getDefault().post(new UserBlockedOrMutedEvent(user.getId()));
                BlockUserView blockView = presenter.view;
                if (blockView != null) {
                    blockView.showMessage(presenter.context.getString(R.string.blocked_this_user));
                }

                BlockUserView blockView2 = presenter.view;
                if (blockView2 != null) {
                    blockView2.close();
                }
                return;
            }
            case 10: {
                PageLoader pageLoader = (PageLoader) obj;
                Intrinsics.checkNotNullParameter(pageLoader, "this$0");
                // A plain field, not an observable value, so nothing is notified of this change.
                pageLoader.isLoading = false;
                return;
            }
            case 11: {
                WorkViewModel workViewModel = (WorkViewModel) obj;
                Intrinsics.checkNotNullParameter(workViewModel, "$viewModel");
                workViewModel.isImageLoaded.setValue(Boolean.TRUE);
                return;
            }
            default: {
                ReportWorkPresenter reportPresenter = (ReportWorkPresenter) obj;
                Intrinsics.checkNotNullParameter(reportPresenter, "this$0");
                ReportWorkView reportView = reportPresenter.view;
                if (reportView != null) {
                    reportView.showMessage(reportPresenter.context.getString(R.string.report_sent));
                }

                ReportWorkView reportView2 = reportPresenter.view;
                if (reportView2 != null) {
                    reportView2.close();
                }
                return;
            }
        }
    }

    /**
     * getResult rethrows an IOException from a failed task. Keys are checked in the order
     * registration_id, unregistered, error, and the first present value wins. An error of "RST"
     * becomes INSTANCE_ID_RESET, and any other error string becomes the message. A null Bundle, or
     * one with none of the keys, gives SERVICE_NOT_AVAILABLE. Example: a Bundle whose only key is
     * unregistered with value "x" returns "x".
     */
    @Override
    public final Object then(Task task) throws IOException {
        RegistrationRpc rpc = (RegistrationRpc) this.target;
        rpc.getClass();
        Bundle bundle = (Bundle) task.getResult(IOException.class);
        if (bundle != null) {
            String str;
            if ((str = bundle.getString("registration_id")) == null) {
                if ((str = bundle.getString("unregistered")) == null) {
                    if ((str = bundle.getString("error")) == null) {
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    if ("RST".equals(str)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    throw new IOException(str);
                }
                return str;
            }
            return str;
        }
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    /**
     * The target is the topic name and the argument is the subscriber. An operation with code "U"
     * is queued and syncing is started. The Task returned is the one from enqueue.
     */
    @Override
    public final Task then(Object obj) {
        String topic = (String) this.target;
        TopicsSubscriber subscriber = (TopicsSubscriber) obj;
        com.google.firebase.messaging.a_2 store = FirebaseMessaging.o;
        subscriber.getClass();
        Task<Void> task = subscriber.enqueue(new TopicOperation("U", topic));
        subscriber.startSync();
        return task;
    }
}
