/*
 * Holds a listener call until a listener is supplied. Mode 0 passes the stored event time, ad_2
 * and h_2 to a_2.N; any other mode passes a v_2 and a c.h_2 to a_2.F.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.j.h_2;
import com.applovin.exoplayer2.v_2;

public final class n0_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final g_2 e;
    public final Object f;

    public n0_2(b_2.a_2 eventTime, g_2 bundleable, Object extra, int i) {
        c = i;
        d = eventTime;
        e = bundleable;
        f = extra;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.c) {
            case 0:
                a_2.N(this.d, (ad_2) this.e, (h_2) this.f, (b_2) listener);
                return;
            default:
                a_2.F(this.d, (v_2) this.e, (com.applovin.exoplayer2.c.h_2) this.f, (b_2) listener);
                return;
        }
    }
}
