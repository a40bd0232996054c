/*
 * Forwards invoke to a_2.G when the kind is 0 and to a_2.s for any other kind, passing the stored
 * d and e together with the argument cast to b_2.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e_2;

public final class i0_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final e_2 e;

    public i0_2(b_2.a_2 bus, int kind, e_2 k) {
        this.c = kind;
        this.d = bus;
        this.e = k;
    }

    @Override
    public final void invoke(Object arg) {
        switch (c) {
            case 0:
                a_2.G(d, e, (b_2) arg);
                break;
            default:
                a_2.s(d, e, (b_2) arg);
                break;
        }
    }
}
