/*
 * Builds a metrics snapshot from a cursor of dropped-event counts, or forwards a listener call,
 * with the three constructor objects taking roles set by the entry point. apply groups rows by
 * their first-column name into the caller's map. It then fills the builder with per-name lists, a
 * time window read inside a transaction, the database's storage size and a value from the store,
 * and returns the built kb.a_2.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.h.j_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kb.d_2;
import kb.f_2;

import ob.e_2;

public final class l_2 implements com.applovin.exoplayer2.l.p_2.a_2, ob.m_2.a_2 {
    public final Object c;
    public final Object d;
    public final Object e;

    public l_2(Object first, Object second, Object third) {
        c = first;
        d = second;
        e = third;
    }

    @Override
    public final Object apply(Object obj) {
        ob.m_2 store = (ob.m_2) c;
        Map map = (Map) d;
        kb.a_2.a_3 metricsBuilder = (kb.a_2.a_3) e;
        Cursor cursor = (Cursor) obj;
        eb.b_2 encoding = ob.m_2.h;
        while (cursor.moveToNext()) {
            String string = cursor.getString(0);
            int reasonCode = cursor.getInt(1);
            // Codes 0 to 6 map to fixed reasons; any other code is logged and stays
            // REASON_UNKNOWN.
            kb.c_2.a_2 reason = kb.c_2.a_2.REASON_UNKNOWN;
            if (reasonCode == 0) {
                reason = kb.c_2.a_2.REASON_UNKNOWN;
            } else if (reasonCode == 1) {
                reason = kb.c_2.a_2.MESSAGE_TOO_OLD;
            } else if (reasonCode == 2) {
                reason = kb.c_2.a_2.CACHE_FULL;
            } else if (reasonCode == 3) {
                reason = kb.c_2.a_2.PAYLOAD_TOO_BIG;
            } else if (reasonCode == 4) {
                reason = kb.c_2.a_2.MAX_RETRIES_REACHED;
            } else if (reasonCode == 5) {
                reason = kb.c_2.a_2.INVALID_PAYLOD;
            } else if (reasonCode != 6) {
                lb.a_2.a(reasonCode, "SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
            } else {
                reason = kb.c_2.a_2.SERVER_ERROR;
            }
            long count = cursor.getLong(2);
            // Rows with the same name share one list, so two rows for name A give one map entry
            // holding two items. Entries already in the caller's map are appended to.
            if (!map.containsKey(string)) {
                map.put(string, new ArrayList<>());
            }
            ((List) map.get(string)).add(new kb.c_2(count, reason));
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            int ignored = d_2.c;
            new ArrayList<>();
            // Each name becomes one entry whose list can no longer be changed.
            metricsBuilder.b.add(new d_2((String) entry.getKey(), Collections.unmodifiableList((List) entry.getValue())));
        }
        long now = store.d.a();
        SQLiteDatabase database = store.g();
        // The query is committed only if it returns; endTransaction in finally closes the
        // transaction either way.
        database.beginTransaction();
        f_2 timeWindow;
        try {
            timeWindow = (f_2) ob.m_2.o(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new ob.l_2(now));
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        metricsBuilder.a = timeWindow;
        long pageCount = store.g().compileStatement("PRAGMA page_count").simpleQueryForLong();
        // Storage size in bytes is page size times page count, for example 4096 × 250 = 1,024,000.
        long currentSize = store.g().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        long maxSize = e_2.a.b;
        kb.e_2 storageMetrics = new kb.e_2(currentSize, maxSize);
        metricsBuilder.c = new kb.b_2(storageMetrics);
        metricsBuilder.d = store.g.get();
        return new kb.a_2(metricsBuilder.a, Collections.unmodifiableList(metricsBuilder.b), metricsBuilder.c, metricsBuilder.d);
    }

    @Override
    public final void invoke(Object listener) {
        // The casts assume this instance was built with an event time, a j_2 and an m_2, in that
        // order.
        a_2.r((b_2.a_2) c, (j_2) d, (com.applovin.exoplayer2.h.m_2) e, (b_2) listener);
    }
}
