package app.collect

import orderedset.OrderedEntrySet

import runtime.StateTracker

/**
 * A read-only set that yields a resulting set when an entry is added or removed.
 */
interface PersistentSet<E> : Set<E> {
    /**
     * Adding and removing return a new set. The receiver is not changed.
     */
    fun withAdded(element: StateTracker.Entry): OrderedEntrySet<E>
    fun withRemoved(element: StateTracker.Entry): OrderedEntrySet<E>
}
