/*
 * Bundles several unrelated callbacks behind one constructor of selector plus two untyped
 * references. execute signs in to FirebaseAuth with the stored credentials and leaves completion
 * of the sink to UpdateEmailListener. apply runs inside an event store database and assembles a
 * batch of events with their metadata attached. perform marks events as processed. run either
 * caches a user name or records a canvas copy and reloads the list. invoke forwards to a_2.j0.
 */
package com.applovin.exoplayer2.a;

import actions.Action;

import app.analytics.events.CanvasCopiedEvent;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.auth.AuthRepositoryImpl;
import app.auth.UpdateEmailListener;

import com.google.firebase.auth.FirebaseAuth;

import completable.CreatedCompletable;

import eventstore.EventStore;
import eventstore.SimpleStoredEvent;
import eventstore.StoreConfig;
import eventstore.StoredEvent;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import app.callbacks.MultiActionTaskRunner;

import app.menu.DrawItem;

import app.mirevia.MireViaPresenter;

import priority.Importance;

import account.ProfileRepositoryImpl;

import scheduling.UploadScheduler;

import app.settings.AppSettings;

import sources.CanvasActionTask;

import synchronization.Guard;

import transport.Event;
import transport.EventContext;

public final class g0_2 implements com.applovin.exoplayer2.l.p_2.a_2, Guard.Section, EventStore.DatabaseFunction,
        CanvasActionTask, Action {
    /**
     * Read only by run: 4 selects the profile cache, and any other value selects the copy
     * handling.
     */
    public final int c;
    public final Object d;
    public final Object e;

    public g0_2(int kind, Object first, Object second) {
        this.c = kind;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void execute(CreatedCompletable.CompletionSink sink) {
        AuthRepositoryImpl authRepositoryImpl = (AuthRepositoryImpl) this.d;
        String str = (String) this.e;
        FirebaseAuth instance = FirebaseAuth.getInstance();
        AppSettings settings = authRepositoryImpl.settings;
        // The sink is never touched here; only the listener, which receives the sink, the new
        // address and the repository, can complete it once the sign-in task finishes.
        instance.a(settings.getMailAddress(), settings.getPassword()).addOnCompleteListener(
                new UpdateEmailListener(sink, str, authRepositoryImpl)
        );
    }

    @Override
    public final Object apply(Object p0) {
        EventStore eventStore = (EventStore) this.d;
        EventContext query = (EventContext) this.e;

        final SQLiteDatabase database = ((SQLiteDatabase) p0);
        final StoreConfig limit = eventStore.config;
        // The first load takes up to a full batch of events with the query's own importance.
        final List<StoredEvent> eventSet = eventStore.loadEvents(database, query, limit.getBatchSize());

        // Fill the rest of the batch with events of the other importances
        for (Importance fromType : Importance.values()) {
            if (fromType == query.getImportance()) {
                continue;
            }

            final int remaining = limit.getBatchSize() - eventSet.size();
            if (remaining <= 0) {
                break;
            }

            eventSet.addAll(eventStore.loadEvents(database, query.withImportance(fromType), remaining));
        }

        // Load the metadata of the collected events
        final Map<Long, Set<EventStore.Entry>> metaMap = new HashMap<>();
        final StringBuilder buffer = new StringBuilder();
        buffer.append("event_id IN (");
        // Builds a comma-separated id list, for example "event_id IN (4,9,12)"; the comma is
        // skipped after the last id.
        for (int i = 0; i < eventSet.size(); i++) {
            buffer.append(eventSet.get(i).getId());
            if (i < eventSet.size() - 1) {
                buffer.append(',');
            }
        }
        buffer.append(')');

        final String propertyEntity = "event_metadata";
        final String[] props = new String[]{"event_id", "name", "value"};
        final String condition = buffer.toString();
        final String[] args = null;
        final String groupBy = null;
        final String having = null;
        final String orderBy = null;
        final Cursor propertyCursor = database.query(propertyEntity, props, condition, args, groupBy, having, orderBy);
        // The merge below reads metaMap keyed by event id, so it depends on this cursor handler
        // filling it from the rows.
        EventStore.tryWithCursor(propertyCursor, new MultiActionTaskRunner(metaMap, 2));

        // Merge metadata with events
        for (ListIterator<StoredEvent> itr = eventSet.listIterator(); itr.hasNext(); ) {
            StoredEvent fromEvent = itr.next();
            if (!metaMap.containsKey(fromEvent.getId())) {
                continue;
            }

            Event.Builder metadata = fromEvent.getEvent().toBuilder();
            for (EventStore.Entry entry : metaMap.get(fromEvent.getId())) {
                metadata.addMetadata(entry.key, entry.value);
            }

            itr.set(
                    new SimpleStoredEvent(fromEvent.getId(), fromEvent.getContext(), metadata.build())
            );
        }

        // Events of the query's importance come first, followed by the fill-ins in enum order.
        return eventSet;
    }

    @Override
    public final Object perform() {
        UploadScheduler scheduler = ((UploadScheduler) this.d);

        // The Iterable of events to mark is taken from the second reference; null is returned
        // because the callback has no result.
        scheduler.eventStore.markProcessed(
                (Iterable) this.e
        );

        return null;
    }

    @Override
    public final void invoke(Object p0) {
        a_2.j0((b_2.a_2) this.d, (com.applovin.exoplayer2.c.e_2) this.e, (b_2) p0);
    }

    @Override
    public final void run() {
        switch (c) {
            case 4: {
                ProfileRepositoryImpl profileRepositoryImpl = (ProfileRepositoryImpl) this.d;
                String str = (String) this.e;
                profileRepositoryImpl.cache.setUserName(str);
                break;
            }
            default: {
                MireViaPresenter mireViaPresenter = (MireViaPresenter) this.d;
                DrawItem drawItem = (DrawItem) this.e;
                // The copy event is tracked before loadCanvases refreshes the list.
                mireViaPresenter.analyticsTracker.track(new CanvasCopiedEvent(drawItem.id));
                mireViaPresenter.loadCanvases();
            }
        }
    }
}
