/*
 * As a store function, it deletes every event whose timestamp is strictly below the cutoff in c
 * and returns the deleted row count. As a callback, it forwards both fields to a static helper.
 */
package com.applovin.exoplayer2.actions;

import android.database.sqlite.SQLiteDatabase;

import app.callbacks.MultiActionTask;

import persistence.EventStore;

public final class s_2 implements com.applovin.exoplayer2.l.p_2.a_2, EventStore.Function {
    public final Object d;
    public final long c;

    public s_2(Object first, long second) {
        this.d = first;
        this.c = second;
    }

    @Override
    public final Object apply(Object obj) {
        EventStore store = (EventStore) this.d;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        String[] args = {String.valueOf(this.c)};
        // per-transport counts of the events older than the cutoff are read before they are deleted
        EventStore.withCursor(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args), new MultiActionTask(store, 3));
        // Reuses the count query's args, so both statements apply the same cutoff. With a cutoff
        // of 1000, a row stamped 999 goes and a row stamped 1000 stays.
        return database.delete("events", "timestamp_ms < ?", args);
    }

    @Override
    public final void invoke(Object obj) {
        a_2.j((b_2.a_2) this.d, this.c, (b_2) obj);
    }
}
