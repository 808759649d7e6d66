/*
 * Extends the read-only List with update methods that each return a PersistentList as their
 * result, instead of Unit or Boolean, so callers use the returned list and can chain updates;
 * builder and mutate are other routes to changes.
 */
package app.collect

import persistent.PersistentListBase
import persistent.PersistentListBuilder

/**
 * A read-only list whose modifying operations return a [PersistentList].
 */
interface PersistentList<E> : List<E> {
    fun add(element: E): PersistentList<E>

    fun addAll(elements: Collection<E>): PersistentList<E>

    fun add(index: Int, element: E): PersistentList<E>

    fun removeAt(index: Int): PersistentList<E>

    fun remove(element: E): PersistentList<E>

    fun removeAll(elements: Collection<E>): PersistentList<E>

    fun set(index: Int, element: E): PersistentList<E>

    fun builder(): PersistentListBuilder<E>

    fun mutate(mutator: PersistentListBase.Mutator): PersistentList<E>
}
