package app.collect

import app.ads.IndexChecks

import persistent.PersistentListBase

/**
 * A view of a persistent list containing only the items
 * from [fromIndex] (inclusive) to [toIndex] (exclusive).
 */
internal class PersistentListView<E>(
    private val source: PersistentListBase<E>,
    private val fromIndex: Int,
    toIndex: Int
) : AbstractList<E>() {
    /**
     * Checks that the range lies within the current source size when the view is created. Later
     * changes to the source are not checked again.
     */
    init {
        IndexChecks.checkRangeIndexes(fromIndex, toIndex, source.size)
    }

    override val size: Int = toIndex - fromIndex

    override operator fun get(index: Int): E {
        IndexChecks.checkElementIndex(index, size)
        // View indexes are offset into the source. For example, with fromIndex 2, index 0 reads
        // source[2].
        return source[fromIndex + index]
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        IndexChecks.checkRangeIndexes(fromIndex, toIndex, size)
        // The new bounds are relative to this view, so they are shifted by this.fromIndex. The new
        // view wraps the same source without nesting views.
        return PersistentListView(source, this.fromIndex + fromIndex, this.fromIndex + toIndex)
    }
}
