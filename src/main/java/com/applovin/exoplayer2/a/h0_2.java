/*
 * Runs a cleanup pass inside an event store database. The caller's update statement is executed
 * first. Each row of the caller's select is then reported as dropped with MAX_RETRIES_REACHED, and
 * finally events with 16 or more attempts are deleted. The same three references are recast for
 * invoke and the debugger onClick.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.impl.mediation.debugger.ui.d.d_2;

import droppedevents.DroppedEvent;

import eventstore.EventStore;

public final class h0_2 implements com.applovin.exoplayer2.l.p_2.a_2, d_2.a_2, EventStore.DatabaseFunction {
    public final Object c;
    public final Object d;
    public final Object e;

    public h0_2(Object first, Object second, Object third) {
        this.c = first;
        this.d = second;
        this.e = third;
    }

    @Override
    public final Object apply(Object object) {
        final EventStore eventStore = (EventStore) this.c;
        final String updateSql = (String) this.d;
        final String selectSql = (String) this.e;
        final SQLiteDatabase conn = (SQLiteDatabase) object;

        // The update runs before the select, so the select sees its changes.
        conn.compileStatement(updateSql).execute();

        // Report every selected event as dropped
        Cursor cursor = conn.rawQuery(selectSql, null);
        try {
            while (cursor.moveToNext()) {
                // The select must return the event id in column 0 and the error text in column 1.
                int id = cursor.getInt(0);
                String error = cursor.getString(1);
                eventStore.recordDroppedEvent(id, DroppedEvent.Reason.MAX_RETRIES_REACHED, error);
            }
        } finally {
            // The cursor is closed even if recording a dropped event throws.
            cursor.close();
        }

        // Delete events that failed too many times
        conn.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();

        return null;
    }

    @Override
    public final void invoke(Object p0) {
        a_2.L((b_2.a_2) this.c, (j_2) this.d, (com.applovin.exoplayer2.h.m_2) this.e, (b_2) p0);
    }

    @Override
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 adapter,
            com.applovin.impl.mediation.debugger.ui.d.c_2 item) {
        com.applovin.impl.mediation.debugger.ui.a.c_2.a((com.applovin.impl.mediation.debugger.ui.a.c_2) this.c,
                (com.applovin.impl.sdk.o_2) this.d, (com.applovin.impl.mediation.debugger.b.a.a_2) this.e, adapter, item);
    }
}
