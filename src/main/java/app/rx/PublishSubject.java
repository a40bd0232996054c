/*
 * Multicasts values to a changing set of subscribers. The current list is held in an
 * AtomicReference to an array that is never changed in place. Subscribing and removing build a
 * copy and swap it in with compareAndSet, retrying if another thread changed it first. Completion
 * through c or an error swaps in the TERMINATED array. After that, new subscribers are not added;
 * they get the stored error through onError, or the observer's c when there was none. Each
 * Subscriber is an AtomicBoolean that turns true once disposed, and disposed subscribers are
 * skipped when values or terminal calls are delivered.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kh.c_2;

import vg.m_2;

import wg.b_2;

public final class PublishSubject<T> extends Subject<T> {
    // Marks a subject that has already completed or failed.
    public static final Subscriber[] TERMINATED;
    // Initial state with no subscribers.
    public static final Subscriber[] EMPTY;

    static {
        // Both arrays are empty, so they are told apart only by reference. They must be two
        // separate instances, or the == checks against TERMINATED would also match EMPTY.
        TERMINATED = new Subscriber[0];
        EMPTY = new Subscriber[0];
    }
    /**
     * Set just before the state becomes TERMINATED in onError. b reads it only after seeing
     * TERMINATED, and a null there means the subject ended through c.
     */
    public Throwable error;
    public final AtomicReference<Subscriber<T>[]> subscribers = new AtomicReference<>(EMPTY);

    @Override
    public final void b(m_2<? super T> observer) {
        Subscriber<T> ps = new Subscriber<>(observer, this);
        // The Subscriber goes to the observer's d before it is added, so the observer can dispose
        // it while the add is still in progress.
        observer.d(ps);
        boolean added = false;
        while (true) {
            AtomicReference atomicReferenceField = this.subscribers;
            Object object = atomicReferenceField.get();
            Object[] a = (Object[]) object;
            // A terminated subject takes no new subscribers, so the loop exits with added still
            // false.
            if (a == TERMINATED) {
                break;
            }
            int n = a.length;
            // Copy-on-write: for example, two subscribers become a new three-slot array with ps at
            // index 2. The old array is never touched, so e keeps iterating a consistent snapshot.
            Object[] b = new Subscriber[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = ps;
            while (true) {
                if (atomicReferenceField.compareAndSet(object, b)) {
                    added = true;
                    break;
                }
                // If another thread swapped the array, the outer loop re-reads it and rebuilds the
                // copy from the newer list.
                if (atomicReferenceField.get() != object) {
                    break;
                }
            }
            if (added) {
                break;
            }
        }

        if (added) {
            // Covers disposal that raced with the add. If b ran before ps reached the array, its
            // remove found nothing, so ps is removed again here.
            if (ps.get()) {
                remove(ps);
            }
        } else {
            Throwable throwable = error;
            if (throwable != null) {
                observer.onError(throwable);
            } else                 {
                observer.c();
            }
        }
    }

    @Override
    public final void c() {
        AtomicReference atomicReferenceField = this.subscribers;
        Object object = atomicReferenceField.get();
        // The early return makes repeated c calls do nothing.
        if (object == TERMINATED) {
            return;
        }
        // getAndSet returns the list as it was when termination happened. A racing second c gets
        // back the empty TERMINATED array and notifies nobody, so each subscriber is reached once.
        Object[] a = (Object[]) atomicReferenceField.getAndSet(TERMINATED);
        for (Object object2 : a) {
            Subscriber ps = (Subscriber) object2;
            if (!ps.get()) {
                ps.observer.c();
            }
        }
    }

    @Override
    public final void d(b_2 disposable) {
        // Only when the subject has already terminated does it call b on the incoming disposable.
        // Otherwise the disposable is left untouched.
        if (this.subscribers.get() == TERMINATED) {
            disposable.b();
        }
    }

    @Override
    public final void e(T value) {
        // A null value throws what c_2.a returns, before any subscriber is reached.
        if (value == null) {
            throw c_2.a("onNext called with a null value.");
        }

        // Iterates one snapshot, so subscribers added during delivery miss this value. After
        // termination the snapshot is the empty TERMINATED array and nothing is sent.
        Subscriber<T>[] aArr = this.subscribers.get();
        for (Subscriber<T> subscriber : aArr) {
            if (!subscriber.get()) {
                subscriber.observer.e(value);
            }
        }
    }

    public final void remove(Subscriber<T> ps) {
        AtomicReference atomicReferenceField = this.subscribers;
        while (true) {
            Object object2 = atomicReferenceField.get();
            Subscriber<T>[] current = (Subscriber<T>[]) object2;
            // A terminated or empty list has nothing to remove, and replacing TERMINATED would
            // undo the termination.
            if (current == TERMINATED || current == EMPTY) {
                return;
            }
            int n = current.length;
            int n2 = 0;
            while (true) {
                if (n2 >= n) {
                    // -1 marks ps as absent, for example when it was already removed, which makes
                    // the call a no-op.
                    n2 = -1;
                    break;
                }
                if (current[n2] == ps) {
                    break;
                }
                n2++;
            }
            if (n2 < 0) {
                return;
            }
            // Removing the last subscriber reuses the shared EMPTY instance. Otherwise the copy
            // skips index n2: with n=3 and n2=1, index 0 stays in place and index 2 moves to
            // position 1.
            Subscriber[] b = EMPTY;
            if (n != 1) {
                b = new Subscriber[n - 1];
                System.arraycopy(current, 0, b, 0, n2);
                System.arraycopy(current, n2 + 1, b, n2, n - n2 - 1);
            }
            while (true) {
                if (atomicReferenceField.compareAndSet(object2, b)) {
                    return;
                } else if (atomicReferenceField.get() != object2) {
                    break;
                }
            }
        }
    }


    @Override
    public final void onError(Throwable throwable) {
        if (throwable == null) {
            throw c_2.a("onError called with a null Throwable.");
        }
        AtomicReference atomicReferenceField2 = this.subscribers;
        Object object = atomicReferenceField2.get();
        Object[] a = (Object[]) object;
        // An error arriving after termination reaches no subscriber and goes to nh.a_2.a instead.
        if (a == TERMINATED) {
            nh.a_2.a(throwable);
            return;
        }
        error = throwable;
        // Subscribers that were disposed before termination do not get onError; their error is
        // passed to nh.a_2.a.
        for (Subscriber ps : (Subscriber[]) atomicReferenceField2.getAndSet(TERMINATED)) {
            if (ps.get()) {
                nh.a_2.a(throwable);
            } else {
                ps.observer.onError(throwable);
            }

        }
    }

    /**
     * The inherited boolean is the disposed flag. It starts false and is set by b.
     */
    public static final class Subscriber<T> extends AtomicBoolean implements b_2 {

        public final m_2<? super T> observer;
        public final PublishSubject<T> parent;

        public Subscriber(m_2<? super T> actual, PublishSubject<T> publishSubject) {
            observer = actual;
            parent = publishSubject;
        }

        @Override
        public final void b() {
            // compareAndSet makes disposal run once: only the first b call removes this subscriber
            // from its parent.
            if (compareAndSet(false, true)) {
                parent.remove(this);
            }
        }
    }
}
