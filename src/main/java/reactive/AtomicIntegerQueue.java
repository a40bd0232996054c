/*
 * Base for queue-like types that use their own integer value as atomic state; offer always throws
 * UnsupportedOperationException.
 */
package reactive;

import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings("serial")
public abstract class AtomicIntegerQueue<T> extends AtomicInteger implements mh.b_2<T>{
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
