/*
 * add reads j's entry at an index built from k, m and o(), masked by j's size minus one, and
 * passes that entry plus value to q; value reads the same entry; both lock this.
 */
package app.coroutines

import U7.a_2
import V7.B_2
import V7.L_2

class MutableIntStateFlow(
    replay: Int,
    extraBufferCapacity: Int,
    onBufferOverflow: a_2
) : B_2<Int>(replay, extraBufferCapacity, onBufferOverflow), L_2 {

    fun add(value: Int) {
        synchronized(this) {
            val lastItem = this.j!![(this.k + (o() + this.m - this.k).toInt() - 1L).toInt() and (this.j!!.size - 1)]
            q((lastItem as Number).toInt() + value)
        }
    }

    override val value: Int
        get() = synchronized(this) {
            (this.j!![(this.k + (o() + this.m - this.k).toInt() - 1L).toInt() and (this.j!!.size - 1)] as Number).toInt()
        }
}
