/*
 * Joins a pull-to-refresh handler, a supplier and a listener event in one class, with d and e
 * taking roles set by each entry point, and c choosing the event in invoke.
 */
package com.applovin.exoplayer2.a;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.exoplayer2.am_2;

import app.databinding2.RefreshableListBindingBase;

import nb.j_2;

import app.userevent.list.UserEventListFragment;

public final class o_2 implements com.applovin.exoplayer2.l.p_2.a_2, pb.b_2.a_2, SwipeRefreshLayout.f_2 {
    public final int c;
    public final Object d;
    public final Object e;

    public o_2(int i, Object first, Object second) {
        c = i;
        d = first;
        e = second;
    }

    @Override
    public final void a() {
        RefreshableListBindingBase binding = (RefreshableListBindingBase) d;
        UserEventListFragment fragment = (UserEventListFragment) e;
        // Hides the refresh spinner, then asks the fragment's presenter to reload.
        binding.swipeRefreshLayout.setRefreshing(false);
        fragment.getPresenter().refresh();
    }

    @Override
    public final Object d() {
        return ((j_2) d).c.F((hb.s_2) e);
    }

    @Override
    public final void invoke(Object listener) {
        // Mode 0 sends an event carrying an am_2; any other mode sends one carrying an h.m_2.
        switch (this.c) {
            case 0:
                a_2.k((b_2.a_2) d, (am_2) e, (b_2) listener);
                return;
            default:
                a_2.h0((b_2.a_2) d, (com.applovin.exoplayer2.h.m_2) e, (b_2) listener);
                return;
        }
    }
}
