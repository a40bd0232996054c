/*
 * Holds two objects whose types depend on which of its five callbacks runs. As a refresh listener
 * it hides the pull-to-refresh indicator and asks the fragment's presenter to reload. As a store
 * function it reports whether any event exists for a transport context. The remaining methods
 * forward both fields and their arguments to static helpers.
 */
package com.applovin.exoplayer2.actions;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.exoplayer2.an_2;
import com.applovin.impl.mediation.debugger.ui.a.d_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

import app.databinding2.RefreshRecyclerBinding;

import belvolix.BelvoLixFragment;

import lambdas.IndexedFunction;

import persistence.EventStore;

import transport.TransportContext;

public final class y_2 implements com.applovin.exoplayer2.l.p_2.b_2, com.applovin.exoplayer2.l.p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2, EventStore.Function, SwipeRefreshLayout.OnRefreshListener {
    public final Object c;
    public final Object d;

    public y_2(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override
    public final void onRefresh() {
        RefreshRecyclerBinding refreshRecyclerBinding = (RefreshRecyclerBinding) this.c;
        BelvoLixFragment belvoLixFragment = (BelvoLixFragment) this.d;
        // The indicator is cleared at once, before the reload is requested, rather than when the
        // reload finishes.
        refreshRecyclerBinding.refreshLayout.setRefreshing(false);
        belvoLixFragment.getPresenter().refresh();
    }

    @Override
    public final Object apply(Object obj) {
        EventStore store = (EventStore) this.c;
        TransportContext context = (TransportContext) this.d;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Long contextId = EventStore.findContextId(database, context);
        // A context with no stored id has no rows to match, so false is returned without querying
        // the events table.
        if (contextId == null) {
            return Boolean.FALSE;
        }
        // LIMIT 1 stops the scan at the first matching event. IndexedFunction turns the cursor
        // into the Boolean that is returned.
        return (Boolean) EventStore.withCursor(store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), new IndexedFunction(4));
    }

    @Override
    public final void invoke(Object obj) {
        a_2.T((b_2.a_2) this.c, (Exception) this.d, (b_2) obj);
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        d_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) this.c, (com.applovin.impl.sdk.o_2) this.d, (MaxDebuggerAdUnitDetailActivity) activity);
    }

    @Override
    public final void invoke(Object obj, com.applovin.exoplayer2.l.m_2 flags) {
        a_2.M((a_2) this.c, (an_2) this.d, (b_2) obj, flags);
    }
}
