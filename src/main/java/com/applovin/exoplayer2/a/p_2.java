/*
 * Gathers four callbacks whose reading of d and e depends on the entry point: a palette page load,
 * a supplier, a listener event chosen by c, and a runnable that clears stored data for one
 * account.
 */
package com.applovin.exoplayer2.a;

import nb.j_2;

import net.garvalor.norlalia.common.model.application.PagingKey;

import palette3.PaletteListSourceImpl;

import account.ProfileRepositoryImpl;

public final class p_2 implements com.applovin.exoplayer2.l.p_2.a_2, pb.b_2.a_2, yg.a_2, vg.r_2 {
    public final int c;
    public final Object d;
    public final Object e;

    public p_2(int i, Object first, Object second) {
        c = i;
        d = first;
        e = second;
    }

    @Override
    public final void b(gh.a_2.a_3 emitter) {
        PaletteListSourceImpl source = (PaletteListSourceImpl) d;
        PagingKey pagingKey = (PagingKey) e;
        // The paging key's long value and the constant 15 go to findAll, and its result is emitted
        // as is.
        long keyAsLong = pagingKey.getKeyAsLong();
        emitter.d(source.paletteRepository.findAll(keyAsLong, 15));
    }

    @Override
    public final Object d() {
        return ((j_2) d).c.V((hb.s_2) e);
    }

    @Override
    public final void invoke(Object listener) {
        // Mode 0 reports an Exception; any other mode reports a String.
        switch (this.c) {
            case 0:
                a_2.x((b_2.a_2) d, (Exception) e, (b_2) listener);
                return;
            default:
                a_2.c((b_2.a_2) d, (String) e, (b_2) listener);
                return;
        }
    }

    @Override
    public final void run() {
        ProfileRepositoryImpl repository = (ProfileRepositoryImpl) d;
        String account = (String) e;
        repository.dataSource.clear(account);
    }
}
