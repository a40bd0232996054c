/*
 * Wraps a downstream observer so that values, completion and errors reach it one call at a time,
 * even when they arrive from several threads. A thread that finds no delivery in progress claims
 * emitting under the object lock and calls downstream itself. A thread that finds one in progress
 * adds its item to a chunked queue instead, and only the value path e drains that queue after its
 * own delivery. done is volatile, so the checks made outside the lock can stop early; each check
 * is repeated inside the lock. upstream is set only in d, and b and e call it, so d has to come
 * first.
 */
package observer;

import kh.d_2;

import vg.m_2;

import wg.b_2;

public final class SerializedObserver<T> implements m_2<T>, b_2 {
    public b_2 upstream;
    /**
     * Guarded by this. It is true while some thread owns delivery. Only the drain in e sets it
     * back to false, so after a terminal event it stays set.
     */
    public boolean emitting;
    /**
     * Created lazily under the lock. The drainer takes it and sets it to null, so each batch is
     * delivered once.
     */
    public kh.a_2<Object> queue;
    public volatile boolean done;
    public final m_2<? super T> downstream;

    public SerializedObserver(m_2<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void b() {
        // done is set before disposing, so later calls to c and e return at their first check, and
        // onError hands its error to nh.a_2.a.
        this.done = true;
        this.upstream.b();
    }

    @Override
    public final void c() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            // Another thread is delivering, so completion is recorded in the queue for that
            // thread's drain to deliver.
            if (this.emitting) {
                kh.a_2<Object> q = this.queue;
                if (q == null) {
                    q = new kh.a_2<>();
                    this.queue = q;
                }
                d_2 complete = d_2.COMPLETE;
                // Each chunk holds four items; the fifth slot links to the next chunk.
                int offset = q.c;
                // When the tail chunk is full (c is 4), a new five-slot chunk is linked from slot
                // 4 of the old tail and becomes the tail. For example, the fifth queued item lands
                // at index 0 of the second chunk.
                if (offset == 4) {
                    Object[] next = new Object[5];
                    q.b[4] = next;
                    q.b = next;
                    offset = 0;
                }
                q.b[offset] = complete;
                q.c = offset + 1;
                return;
            }
            // done and emitting are both set before the lock is released, so no other thread can
            // deliver after completion.
            this.done = true;
            this.emitting = true;
        }
        this.downstream.c();
    }

    @Override
    public final void d(b_2 d) {
        // The upstream is taken only when zg.a_2.f accepts it. Downstream then receives this
        // wrapper rather than the raw upstream, so its disposal goes through b.
        if (zg.a_2.f(this.upstream, d)) {
            this.upstream = d;
            this.downstream.d(this);
        }
    }

    @Override
    public final void e(T value) {
        if (this.done) {
            return;
        }
        // A null value counts as a failure: upstream is disposed and an error built by kh.c_2.a
        // goes through onError, which marks done.
        if (value == null) {
            this.upstream.b();
            onError(kh.c_2.a("onNext called with a null value."));
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            boolean emitting = this.emitting;
            int index = 0;
            // Same queuing as in c. For example, offset 2 stores the value at index 2 and c
            // becomes 3; offset 4 starts a new chunk, and the value goes to index 0 with c set to
            // 1.
            if (emitting) {
                kh.a_2<Object> q = this.queue;
                if (q == null) {
                    q = new kh.a_2<>();
                    this.queue = q;
                }
                // Each chunk holds four items; the fifth slot links to the next chunk.
                int offset = q.c;
                if (offset == 4) {
                    Object[] next = new Object[5];
                    q.b[4] = next;
                    q.b = next;
                } else {
                    index = offset;
                }
                q.b[index] = value;
                q.c = index + 1;
                return;
            }
            this.emitting = true;
        }
        this.downstream.e(value);
        // Drain whatever was queued by other threads while emitting.
        boolean terminated;
        do {
            kh.a_2<Object> q;
            // Each pass swaps the queue out under the lock. Only an empty queue returns emitting
            // to false, so items queued during a pass are picked up by the next pass.
            synchronized (this) {
                q = this.queue;
                if (q == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            m_2<? super T> observer = this.downstream;
            // The walk starts at head chunk a. A null slot, or reaching slot 4, moves on through
            // the link in slot 4; a null link ends the batch.
            Object[] chunk = q.a;
            chunks:
            while (true) {
                if (chunk == null) {
                    terminated = false;
                    break;
                }
                int i = 0;
                while (true) {
                    if (i < 4) {
                        Object item = chunk[i];
                        if (item != null) {
                            boolean terminal;
                            // Completion and errors are terminal. After either one, the outer loop
                            // stops with emitting still set, so nothing further reaches
                            // downstream.
                            if (item == d_2.COMPLETE) {
                                observer.c();
                                terminal = true;
                            } else if (!(item instanceof d_2.b_2)) {
                                if (item instanceof d_2.a_2) {
                                    d_2.a_2 disposableNotification = (d_2.a_2) item;
                                    observer.d(null);
                                } else {
                                    observer.e((T) item);
                                }
                                terminal = false;
                            } else {
                                observer.onError(((d_2.b_2) item).c);
                                terminal = true;
                            }
                            if (terminal) {
                                terminated = true;
                                break;
                            }
                            i++;
                            continue;
                        }
                    }
                    chunk = (Object[]) chunk[4];
                    continue chunks;
                }
                break;
            }
        } while (!terminated);
    }

    @Override
    public final void onError(Throwable e) {
        boolean callOnError;
        if (this.done) {
            nh.a_2.a(e);
            return;
        }
        synchronized (this) {
            if (this.done) {
                callOnError = false;
            } else if (this.emitting) {
                // done is set right away, so calls made after this error are refused even before
                // the drainer reaches it.
                this.done = true;
                kh.a_2<Object> q = this.queue;
                if (q == null) {
                    q = new kh.a_2<>();
                    this.queue = q;
                }
                // The error replaces the first queued item so it is delivered ahead of the rest.
                d_2.b_2 errorNotification = new d_2.b_2(e);
                q.a[0] = errorNotification;
                return;
            } else {
                this.done = true;
                this.emitting = true;
                callOnError = true;
            }
        }
        // callOnError is false only when another thread set done between the first check and
        // taking the lock.
        if (!callOnError) {
            nh.a_2.a(e);
        } else {
            this.downstream.onError(e);
        }
    }
}
