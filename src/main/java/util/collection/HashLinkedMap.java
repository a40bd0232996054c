/*
 * Replaces the linked map's linear key lookup with a HashMap from key to node kept beside the
 * list. put appends to the list and indexes the new node, and remove unlinks through the
 * superclass, which also notifies listeners, and then drops the index entry.
 */
package util.collection;

import java.util.HashMap;

public final class HashLinkedMap<K, V> extends ListenableLinkedMap<K, V> {

    public final HashMap<K, ListenableLinkedMap.Node<K, V>> map = new HashMap<K, ListenableLinkedMap.Node<K, V>>();

    @Override
    public final ListenableLinkedMap.Node<K, V> findEntry( final K key )
    {
        return map.get( key );
    }

    @Override
    public final V put( final K key, final V value )
    {
        {
            // An existing key keeps its old value, which is returned; put never overwrites.
            final ListenableLinkedMap.Node<K, V> e = findEntry( key );

            if ( e != null ) {
                return e.value;
            }
        }

        final HashMap<K, ListenableLinkedMap.Node<K, V>> map = this.map;
        final ListenableLinkedMap.Node<K, V> node = new Node<K, V>( key, value );

        ++size;

        ListenableLinkedMap.Node<K, V> tail = this.tail;

        if ( tail == null ) {
            head = node;
            this.tail = node;
        } else {
            tail.next = node;
            node.prev = tail;

            this.tail = node;
        }

        map.put( key, node );

        return null;
    }

    @Override
    public final V remove( final K key )
    {
        final V ret = super.remove( key );

        // This must follow super.remove, because that call finds the node through findEntry and so
        // through this index; dropping the key first would make the removal find nothing.
        map.remove( key );

        return ret;
    }

}
