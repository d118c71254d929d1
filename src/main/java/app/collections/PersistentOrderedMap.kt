/*
 * Keeps an insertion-ordered set as a doubly linked chain stored inside a persistent hash map:
 * each element's entry holds its previous and next elements, while root and tail name the first
 * and last elements. Add and remove build a new instance, rewriting only the changed element and
 * its neighbours, and iteration walks the chain from root.
 */
package app.collections

import events.EventTracker
import hashmap.PersistentHashMap
import immutable.PersistentSet

/**
 * Persistent set that keeps insertion order: each element maps to [Links] to its neighbours,
 * and [EventTracker.END_OF_CHAIN] marks a missing neighbour.
 */
class PersistentOrderedMap<E>(
    val root: Any?,
    val tail: Any?,
    val map: PersistentHashMap<E, Links>,
) : AbstractSet<E>(), PersistentSet<E> {

    override val size get() = map.size

    @Suppress("UNCHECKED_CAST")
    override fun add(element: E): PersistentOrderedMap<E> {
        // A duplicate returns this, so re-adding an element keeps its original position.
        if (element in map) {
            return this
        }
        if (isEmpty()) {
            val newMap = map.put(element, Links())
            return PersistentOrderedMap(element, element, newMap)
        } else {
            // The old tail keeps its prev and gains the new element as next; the new element
            // points back to the old tail and ends the chain.
            val oldTailLinks = map[tail as E]!!
            val newMap = map
                .put(tail as E, Links(oldTailLinks.prev, element))
                .put(element, Links(tail, EventTracker.END_OF_CHAIN))
            return PersistentOrderedMap(root, element, newMap)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove(element: E): PersistentOrderedMap<E> {
        val links = map[element] ?: return this
        val rootSlot = map.root
        // The entry is removed from the hash trie starting at depth 0; a null root means the map
        // is now empty.
        val newRoot = rootSlot.removeAt(element, element.hashCode(), 0)
        var newMap: PersistentHashMap<E, Links> = if (rootSlot !== newRoot) {
            if (newRoot == null) PersistentHashMap.emptyOf()
            else PersistentHashMap(newRoot, map.size - 1)
        } else {
            map
        }
        val next = links.next
        val prev = links.prev
        // Removing B from A, B, C sets A's next to C and C's prev to A, leaving root A and tail C.
        if (prev !== EventTracker.END_OF_CHAIN) {
            val prevLinks = newMap[prev as E]!!
            newMap = newMap.put(prev as E, Links(prevLinks.prev, next))
        }
        if (next !== EventTracker.END_OF_CHAIN) {
            val nextLinks = newMap[next as E]!!
            newMap = newMap.put(next as E, Links(prev, nextLinks.next))
        }
        // Removing the only element leaves both slots END_OF_CHAIN, as in EMPTY.
        val newRootSlot = if (prev === EventTracker.END_OF_CHAIN) next else root
        val newTailSlot = if (next === EventTracker.END_OF_CHAIN) prev else tail
        return PersistentOrderedMap(newRootSlot, newTailSlot, newMap)
    }

    override fun contains(element: E): Boolean {
        return element in map
    }

    override fun iterator(): Iterator<E> = LinksIterator(root, map)

    companion object {
        val EMPTY = PersistentOrderedMap<Nothing>(
            EventTracker.END_OF_CHAIN,
            EventTracker.END_OF_CHAIN,
            PersistentHashMap.emptyOf()
        )
    }
}
