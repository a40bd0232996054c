/*
 * Keeps an insertion-ordered map as a doubly linked list of nodes whose key and value never
 * change, and tells registered listeners about each removal. Every iterator handed out registers
 * itself as a listener in a weak-keyed map, so a removal during iteration lets it step past the
 * removed node, and iterators that are no longer referenced drop out once garbage collected.
 * Lookup scans the list by key equality unless a subclass overrides it, and put keeps the first
 * value stored for a key.
 */
package util.collection;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class ListenableLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {

    /**
     * head and tail are both null exactly when the map is empty.
     */
    public Node<K, V> head;

    public Node<K, V> tail;

    /**
     * Only the keys matter; the weak keys let unreferenced iterators vanish without being
     * unregistered.
     */
    public final WeakHashMap<RemovalListener<K, V>, Boolean> listeners = new WeakHashMap<RemovalListener<K, V>, Boolean>();

    public int size = 0;

    public Node<K, V> findEntry( final K key )
    {
        Node<K, V> e = head;

        // equals is called on each stored key, so stored keys must be non-null; a null argument
        // matches nothing.
        while ( e != null && !e.key.equals( key ) ) {
            e = e.next;
        }

        return e;
    }

    public V put( final K key, final V value )
    {
        {
            final Node<K, V> e = findEntry( key );

            // A key already present returns its current value unchanged, so a null return means a
            // new node was appended.
            if ( e != null ) {
                return e.value;
            }
        }

        final Node<K, V> node = new Node<K, V>( key, value );

        // The new node always goes at the tail: putting a, then b, then c gives head a, tail c,
        // and iteration order a, b, c.
        ++size;

        Node<K, V> tail = this.tail;

        if ( tail == null ) {
            head = node;
            this.tail = node;
        } else {
            tail.next = node;
            node.prev = tail;

            this.tail = node;
        }

        return null;
    }

    public V remove( final K key )
    {
        final Node<K, V> entry = findEntry( key );

        if ( entry == null ) {
            return null;
        }

        --size;

        final WeakHashMap<RemovalListener<K, V>, Boolean> listeners = this.listeners;

        // Listeners are told before the node is unlinked, so they can still follow its prev and
        // next links to step around it.
        if ( !listeners.isEmpty() ) {
            for ( final RemovalListener<K, V> listener : listeners.keySet() ) {
                listener.onRemove( entry );
            }
        }

        // Unlinking covers all four cases; removing the only node sets both head and tail to null.
        final Node<K, V> prev = entry.prev;

        if ( prev != null ) {
            prev.next = entry.next;
        } else {
            head = entry.next;
        }

        final Node<K, V> next = entry.next;

        if ( next != null ) {
            next.prev = prev;
        } else {
            tail = prev;
        }

        // The removed node's links are cleared so it no longer reaches into the list.
        entry.next = null;
        entry.prev = null;

        return entry.value;
    }

    @Override
    public final boolean equals( final Object other )
    {
        if ( other == this ) {
            return true;
        } else if ( !( other instanceof ListenableLinkedMap ) ) {
            return false;
        }

        final ListenableLinkedMap<?, ?> target = (ListenableLinkedMap<?, ?>) other;

        // A size mismatch rejects early; otherwise the entries are compared pairwise in order, so
        // the same pairs in a different order are not equal.
        if ( size != target.size ) {
            return false;
        }

        final Iterator<Map.Entry<K, V>> lit = iterator();
        final Iterator<? extends Map.Entry<?, ?>> rit = target.iterator();

        while ( lit.hasNext() && rit.hasNext() ) {
            final Map.Entry<K, V> left = lit.next();
            final Map.Entry<?, ?> right = rit.next();

            if ( ( left == null && right != null ) || ( left != null && !left.equals( right ) ) ) {
                return false;
            }
        }

        // Equal only if both iterators ran out together.
        return !( lit.hasNext() || rit.hasNext() );
    }

    @Override
    public final int hashCode()
    {
        // The entry hashes are summed, so maps that are equal under equals get the same code.
        int code = 0;

        final Iterator<Map.Entry<K, V>> it = iterator();

        while ( it.hasNext() ) {
            code += it.next().hashCode();
        }

        return code;
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator()
    {
        // The end is fixed at the current tail, so entries added after this call are not visited.
        final AscendingIterator<K, V> it = new AscendingIterator<K, V>( head, tail );

        // Registering the iterator lets it react to removals made while it is in use.
        listeners.put( it, false );

        return it;
    }

    @Override
    public final String toString()
    {
        final StringBuilder b = new StringBuilder();

        b.append( "[" );

        final Iterator<Map.Entry<K, V>> it = iterator();

        while ( it.hasNext() ) {
            b.append( it.next().toString() );

            if ( it.hasNext() ) {
                b.append( ", " );
            }
        }

        b.append( "]" );

        return b.toString();
    }

    /**
     * setValue throws, so a node's value can only change by removing and re-adding its key.
     */
    public static final class Node<K, V> implements Map.Entry<K, V> {

        public final K key;

        public final V value;

        public Node<K, V> next;

        public Node<K, V> prev;

        public Node( final K key, final V value )
        {
            this.key = key;
            this.value = value;
        }

        @Override
        public final boolean equals( final Object other )
        {
            if ( other == this ) {
                return true;
            } else if ( !( other instanceof Node ) ) {
                return false;
            }

            final Node<?, ?> node = (Node<?, ?>) other;
            final Object otherKey = node.key;
            final Object otherValue = node.value;

            // Both key and value must be non-null here, or equals and hashCode throw.
            return key.equals( otherKey ) && value.equals( otherValue );
        }

        @Override
        public final K getKey()
        {
            return key;
        }

        @Override
        public final V getValue()
        {
            return value;
        }

        @Override
        public final int hashCode()
        {
            // Combines the key hash and value hash with XOR, as Map.Entry specifies for non-null
            // keys and values.
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public final V setValue( final V value )
        {
            throw new UnsupportedOperationException( "An entry modification is not supported" );
        }

        @Override
        public final String toString()
        {
            return key + "=" + value;
        }

    }

    public abstract static class RemovalListener<K, V> {

        public abstract void onRemove( final Node<K, V> entry );

    }

    /**
     * Walks from nextEntry up to and including expectedEnd, with the direction given by getNext
     * and getPrevious, and adjusts both bounds when nodes are removed.
     */
    public abstract static class BaseIterator<K, V> extends RemovalListener<K, V> implements Iterator<Map.Entry<K, V>> {

        protected Node<K, V> expectedEnd;
        protected Node<K, V> nextEntry;

        protected BaseIterator()
        {
            expectedEnd = nextEntry = null;
        }

        protected BaseIterator( final Node<K, V> start, final Node<K, V> expectedEnd )
        {
            nextEntry = start;
            this.expectedEnd = expectedEnd;
        }

        public abstract Node<K, V> getPrevious( final Node<K, V> e );

        public abstract Node<K, V> getNext( final Node<K, V> e );

        @Override
        public final void onRemove( final Node<K, V> entry )
        {
            // When the removed node is both the next one and the last, iteration ends: with list
            // A, B, after A has been returned, removing B leaves nothing to visit.
            if ( expectedEnd == entry && entry == nextEntry ) {
                expectedEnd = nextEntry = null;
            }

            // When the end is removed, the end moves back one step: with A, B, C and the end at C,
            // removing C makes B the end.
            if ( expectedEnd == entry ) {
                expectedEnd = getPrevious( expectedEnd );
            }

            // When the next node is removed, the iterator skips ahead, which works because the
            // links are still intact during notification: with A, B, C and B next, removing B
            // makes C next.
            if ( nextEntry == entry ) {
                nextEntry = nextEntry == expectedEnd || expectedEnd == null ? null : getNext( nextEntry );
            }
        }

        @Override
        public final boolean hasNext()
        {
            return nextEntry != null;
        }

        @Override
        public final Map.Entry<K, V> next()
        {
            final Map.Entry<K, V> n = nextEntry;

            // After the end node is returned, or when the end is null, there is nothing more to
            // visit.
            nextEntry = nextEntry == expectedEnd || expectedEnd == null ? null : getNext( nextEntry );

            return n;
        }

    }

    public static final class AscendingIterator<K, V> extends BaseIterator<K, V> {

        protected AscendingIterator( final Node<K, V> start, final Node<K, V> expectedEnd )
        {
            super( start, expectedEnd );
        }

        @Override
        public final Node<K, V> getPrevious( final Node<K, V> e )
        {
            return e.prev;
        }

        @Override
        public final Node<K, V> getNext( final Node<K, V> e )
        {
            return e.next;
        }

    }

    /**
     * Swaps the roles of prev and next so that a walk runs from tail toward head.
     */
    public static final class DescendingIterator<K, V> extends BaseIterator<K, V> {

        protected DescendingIterator()
        {
            // noop
        }

        @Override
        public final Node<K, V> getPrevious( final Node<K, V> e )
        {
            return e.next;
        }

        @Override
        public final Node<K, V> getNext( final Node<K, V> e )
        {
            return e.prev;
        }

    }

    /**
     * Tracks only the node last returned and reads its next link at each step, so entries appended
     * during iteration are still reached.
     */
    public final class SafeIterator extends RemovalListener<K, V> implements Iterator<Map.Entry<K, V>> {

        private boolean first = true;

        private Node<K, V> current;

        protected SafeIterator()
        {
            // noop
        }

        @Override
        public final void onRemove( final Node<K, V> entry )
        {
            // When the current node is removed, the iterator steps back to its predecessor, so the
            // next call returns the removed node's successor; with no predecessor it starts again
            // from the new head.
            if ( entry == current ) {
                current = current.prev;
                first = current == null;
            }
        }

        @Override
        public final boolean hasNext()
        {
            // Before the first call to next, any entry at all counts as a next one.
            if ( first ) {
                return head != null;
            }

            final Node<K, V> n = current;

            return n != null && n.next != null;
        }

        @Override
        public final Map.Entry<K, V> next()
        {
            if ( first ) {
                first = false;
                current = head;
            } else {
                final Node<K, V> n = current;

                current = n != null ? n.next : null;
            }

            return current;
        }

    }

}
