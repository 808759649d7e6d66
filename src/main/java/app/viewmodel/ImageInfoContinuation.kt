/*
 * Resumes a suspended getImageInfo call on owner: invokeSuspend saves the result, sets label's top
 * bit while keeping the rest, and calls owner.getImageInfo again with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ImageInfoContinuation(
    val owner: EventsScreenViewModel,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var viewModel: EventsScreenViewModel? = null
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return owner.getImageInfo(null, this)
    }
}
