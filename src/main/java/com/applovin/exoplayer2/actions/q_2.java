/*
 * Holds three untyped objects that are cast to different types depending on which interface method
 * runs, so an instance only makes sense for the callback it was built for. As a store function it
 * walks a cursor of event rows, rebuilds each row into a transport event and appends it, with the
 * given transport context, to the caller's list. The other two methods pass the three fields, plus
 * their argument, on to static helpers.
 */
package com.applovin.exoplayer2.actions;

import android.app.Activity;
import android.database.Cursor;

import com.applovin.exoplayer2.v_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

import encoding.Encoding;

import java.util.HashMap;
import java.util.List;

import persistence.EventStore;
import persistence.StoredEvent;

import transport.EncodedPayload;
import transport.TransportContext;
import transport.TransportEvent;

public final class q_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2, EventStore.Function {
    public final Object c;
    public final Object d;
    public final Object e;

    public q_2(Object first, Object second, Object third) {
        this.c = first;
        this.d = second;
        this.e = third;
    }

    @Override
    public final Object apply(Object obj) {
        EventStore store = (EventStore) this.c;
        List list = (List) this.d;
        TransportContext context = (TransportContext) this.e;
        Cursor cursor = (Cursor) obj;
        // Each row becomes one StoredEvent. The method returns null, so the caller gets its
        // results only from the list held in d.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // column 7 tells whether the payload bytes sit in the row itself or in event_payloads
            boolean inlinePayload = cursor.getInt(7) != 0;
            TransportEvent.Builder builder = new TransportEvent.Builder();
            builder.metadata = new HashMap();
            builder.setTransportName(cursor.getString(1));
            builder.eventMillis = cursor.getLong(2);
            builder.uptimeMillis = cursor.getLong(3);
            // Column 4 holds the encoding name. In both branches a null name falls back to the
            // store's default encoding.
            if (inlinePayload) {
                String string = cursor.getString(4);
                builder.setPayload(new EncodedPayload(string == null ? EventStore.DEFAULT_ENCODING : new Encoding(string), cursor.getBlob(5)));
            } else {
                String string2 = cursor.getString(4);
                // The payload rows for this event id are read in sequence_num order. That cursor
                // is handed to k_2, and its result is used as the whole byte array.
                builder.setPayload(new EncodedPayload(string2 == null ? EventStore.DEFAULT_ENCODING : new Encoding(string2), (byte[]) EventStore.withCursor(store.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num"), new k_2(6))));
            }
            // Column 6 is nullable. When it is null, the builder's code is left as the builder set
            // it.
            if (!cursor.isNull(6)) {
                builder.code = cursor.getInt(6);
            }
            list.add(new StoredEvent(id, context, builder.build()));
        }
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.l((b_2.a_2) this.c, (v_2) this.d, (com.applovin.exoplayer2.c.h_2) this.e, (b_2) obj);
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        com.applovin.impl.mediation.debugger.ui.a.c_2.c((com.applovin.impl.mediation.debugger.b.a.a_2) this.c, (com.applovin.impl.mediation.debugger.ui.d.a_2) this.d, (com.applovin.impl.sdk.o_2) this.e, (MaxDebuggerAdUnitDetailActivity) activity);
    }
}
