/*
 * Follows the same pattern again: target and kind come from the constructor, each interface method
 * casts target to its own type, and only run() switches on kind. It groups metadata rows by id
 * into a caller's map, reloads a notification list on pull-to-refresh and loads a metrics
 * snapshot. It also evaluates a forward TransferFunction curve with offsets, finishes post and
 * loading flows, and moves Task outcomes into a TaskCompletionSource.
 */
package app.callbacks;

import android.database.Cursor;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import app.draw.DrawPresenter;
import app.draw.DrawSettingsView;

import concurrency.SharedExecutors;

import encoding.PayloadEncoding;

import functions.Action;

import guard.LockGuard;

import app.databinding2.RefreshableListBindingBase;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

import messaging.TopicOperation;
import messaging.TopicsSubscriber;

import net.garvalor.norlalia.R;

import notification.NotificationListFragment;
import notification.NotificationsPresenter;

import pagescreen.PageScreenPresenter;

import persistence.EventStore;
import persistence.MetricsStore;

import posting.PostNavigator;
import posting.PostPresenter;
import posting.PostView;

import work.WorkThumbnailViewModel;
import app.postdetail.WorkViewModel;

public final class MultiActionTaskRunner implements MathFunction, LockGuard.Work, EventStore.Function, Continuation, SuccessContinuation, Action, SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    /**
     * Fills the target map in place. Each row's long id from column 0 keys a set, created on its
     * first occurrence, which receives a Metadata built from columns 1 and 2. Example: rows
     * (5,"a","1") and (5,"b","2") leave one key 5 holding both entries.
     */
    @Override
    public final Object apply(Object input) {
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) input;
        PayloadEncoding encoding = EventStore.ENCODING;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set;

            set = (Set) map.get(Long.valueOf(id));

            if (set == null) {
                set = new HashSet();
                map.put(Long.valueOf(id), set);
            }

            set.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }

        return null;
    }

    /**
     * Stops the refresh indicator at once, then asks the presenter to reload. Throws if the
     * fragment's binding has not been set.
     */
    @Override
    public final void onRefresh() {
        NotificationListFragment notificationListFragment = (NotificationListFragment) this.target;
        int stable = NotificationListFragment.stable;
        Intrinsics.checkNotNullParameter(notificationListFragment, "this$0");
        RefreshableListBindingBase listBindingBase = notificationListFragment.binding;
        if (listBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SwipeRefreshLayout refreshLayout = listBindingBase.refreshLayout;
        refreshLayout.setRefreshing(false);
        ((NotificationsPresenter) notificationListFragment.presenter.getValue()).loadNotifications();
    }

    public MultiActionTaskRunner(Object obj, int n2) {
        this.kind = n2;
        this.target = obj;
    }

    @Override
    public final Object execute() {
        return ((MetricsStore) this.target).loadSnapshot();
    }

    /**
     * Like MultiActionTask.evaluate, but with offsets: f is added on the power branch and g on the
     * linear one. Example with a=2, b=1, c=0, d=1, e=0.5, f=0, g=0: x=0.9 gives 0.81, and
     * MultiActionCallback.evaluate maps 0.81 back to 0.9 with the same values.
     */
    @Override
    public final double evaluate(double x) {
        TransferFunction function = (TransferFunction) this.target;
        Intrinsics.checkNotNullParameter(function, "$function");
        return x >= function.e ? Math.pow(function.b * x + function.c, function.a) + function.f : x * function.d + function.g;
    }

    /**
     * Kinds 5, 6, 8 and 9 are listed; any other value, including 7, dismisses the draw settings
     * view.
     */
    @Override
    public final void run() {
        int n;
        n = this.kind;
        Object obj = this.target;
        switch (n) {
            case 5: {
                WorkViewModel workViewModel = (WorkViewModel) obj;
                Intrinsics.checkNotNullParameter(workViewModel, "$viewModel");
                workViewModel.isImageLoaded.setValue(Boolean.TRUE);
                return;
            }
            case 6: {
                PageScreenPresenter pageScreenPresenter = (PageScreenPresenter) obj;
                Intrinsics.checkNotNullParameter(pageScreenPresenter, "this$0");
                pageScreenPresenter.viewModel.isLoading.setValue(Boolean.FALSE);
                return;
            }
            case 8: {
                PostPresenter postPresenter = (PostPresenter) obj;
                Intrinsics.checkNotNullParameter(postPresenter, "this$0");
                PostView postView = postPresenter.view;
                // The view is checked before the navigator, and either one being uninitialized
                // throws. When only the navigator is missing, the success message has already been
                // shown.
                if (postView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                postView.showMessage(R.string.succeeded_to_post);
                PostNavigator navigator = postPresenter.navigator;
                if (navigator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
                navigator.finish();
                return;
            }
            case 9: {
                WorkThumbnailViewModel workThumbnailViewModel = (WorkThumbnailViewModel) obj;
                Intrinsics.checkNotNullParameter(workThumbnailViewModel, "$workThumbnailViewModel");
                workThumbnailViewModel.isLoaded.setValue(Boolean.TRUE);
                return;
            }
            default: {
                DrawPresenter drawPresenter = (DrawPresenter) obj;
                Intrinsics.checkNotNullParameter(drawPresenter, "this$0");
                DrawSettingsView drawSettingsView = drawPresenter.settingsView;
                if (drawSettingsView != null) {
                    drawSettingsView.dismiss();
                }
                return;
            }
        }
    }


    /**
     * Unlike the try-variants in MultiActionCallback, setResult and setException throw if the
     * source has already been completed. A task that failed without an exception leaves the source
     * unset.
     */
    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSrc = (TaskCompletionSource) this.target;
        ExecutorService executor = SharedExecutors.DEFAULT;
        if (task.isSuccessful()) {
            taskCompletionSrc.setResult(task.getResult());
        } else if (task.getException() != null) {
            taskCompletionSrc.setException(task.getException());
        }
        return null;
    }


    /**
     * Same as the topic step in MultiActionTask, but queues code "S". The returned Task is the one
     * from enqueue.
     */
    @Override
    public final Task then(Object obj) {
        String topic = (String) this.target;
        TopicsSubscriber subscriber = (TopicsSubscriber) obj;
        com.google.firebase.messaging.a_2 store = FirebaseMessaging.o;
        subscriber.getClass();
        Task<Void> task = subscriber.enqueue(new TopicOperation("S", topic));
        subscriber.startSync();
        return task;
    }
}
