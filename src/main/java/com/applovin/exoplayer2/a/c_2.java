/*
 * Bundles an int selector and two untyped references so that one small object can serve as a
 * callback for several unrelated interfaces. Each interface method casts d and e to the types its
 * branch needs, and only onRefresh and invoke read c to choose between branches. The three fields
 * are final and set once in the constructor. A caller must pass objects that match the branch it
 * will trigger, or the casts throw ClassCastException.
 */
package com.applovin.exoplayer2.a;

import actions.Action;

import android.content.Context;
import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import colors.DefaultColorMode;

import com.applovin.exoplayer2.an_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import continuations.TaskContinuation;

import app.databinding2.RefreshableListBindingBase;

import messaging.BroadcastProcessor;

import net.garvalor.norlalia.common.model.application.PagingKey;

import palette3.PaletteListPagerImpl;

import palette2.PaletteListFragment;

import platform.PlatformCheck;

import account.ProfileRepositoryImpl;

import requestbox.RequestBoxFragment;
import requestbox.RequestBoxPresenter;

import single.CreatedSingle;

import sources.DrawCommand;

import v4.TaskExecutor;

public final class c_2 implements com.applovin.exoplayer2.l.p_2.a_2, Continuation, Action, DrawCommand,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Branch selector used only by onRefresh and invoke; execute, run and then ignore it.
     */
    public final int c;
    public final Object d;
    public final Object e;

    public c_2(int kind, Object first, Object second) {
        this.c = kind;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void onRefresh() {
        // Value 6 selects the palette list; any other value falls to the request box branch.
        switch (c) {
            case 6: {
                RefreshableListBindingBase listBinding = (RefreshableListBindingBase) this.d;
                PaletteListFragment fragment = (PaletteListFragment) this.e;
                // The pull indicator is switched off at once, before the reload starts.
                listBinding.refreshLayout.setRefreshing(false);
                fragment.getPresenter().refresh();
                break;
            }
            default: {
                RefreshableListBindingBase listBinding = (RefreshableListBindingBase) this.d;
                RequestBoxFragment fragment = (RequestBoxFragment) this.e;
                listBinding.refreshLayout.setRefreshing(false);
                RequestBoxPresenter presenter = fragment.getPresenter();
                // Resets the presenter before reloading: pending subscriptions are dropped, the
                // paging key returns to empty so loading starts from the first page, and requests
                // are set to DEFAULT and pushed to the view model.
                presenter.disposables.clear();
                presenter.pagingKey = PagingKey.Companion.empty();
                DefaultColorMode requests = (DefaultColorMode) (presenter.requests = DefaultColorMode.DEFAULT);
                presenter.viewModel.requests.k(requests);
                presenter.loadRequests();
            }
        }
    }

    @Override
    public final void execute(CreatedSingle.BitmapSink sink) {
        PaletteListPagerImpl paletteListPagerImpl = (PaletteListPagerImpl) this.d;
        PagingKey pagingKey = (PagingKey) this.e;
        // Loads at most 15 palettes that are not downloaded, starting from the paging key read as
        // a long, and hands that list to the sink.
        sink.onSuccess(paletteListPagerImpl.dao.findAllNotDownloaded(pagingKey.getKeyAsLong(), 15));
    }

    @Override
    public final void invoke(Object p0) {
        // Value 0 forwards the stored exception to a_2.K, value 1 forwards to a_2.d0, and any
        // other value forwards to a_2.u; p0 is always cast to b_2.
        switch (c) {
            case 0: {
                a_2.K((b_2.a_2) this.d, (Exception) this.e, (b_2) p0);
                break;
            }
            case 1: {
                a_2.d0((b_2.a_2) this.d, (com.applovin.exoplayer2.g.a_2) this.e, (b_2) p0);
                break;
            }
            default: {
                a_2.u((b_2.a_2) this.d, (an_2.a_2) this.e, (b_2) p0);
                break;
            }
        }
    }

    @Override
    public final void run() {
        ProfileRepositoryImpl profileRepositoryImpl = (ProfileRepositoryImpl) this.d;
        String str = (String) this.e;
        profileRepositoryImpl.cache.setUrl(str);
    }

    @Override
    public final Object then(Task task) {
        Context context = (Context) this.d;
        Intent intent = (Intent) this.e;
        // Because of the short circuit, the task result is read only on supported platforms. A
        // result of 402 replaces the task with a service binding that is continued on
        // TaskExecutor(2); any other result returns the original task unchanged.
        return PlatformCheck.isSupported() && ((Integer) task.getResult()).intValue() == 402
                ? BroadcastProcessor.bindToService(context, intent).continueWith(new TaskExecutor(2),
                        new TaskContinuation(12))
                : task;
    }
}
