/*
 * Resumes a suspended getImagesUrls call on owner the same way: the result is saved, label's top
 * bit is set, and getImagesUrls runs again with null and this object. The iterators, collections,
 * event and viewModel fields start null and are not set here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import zenvario.AnniversaryProvider.SingleSectionEvents
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ImagesUrlsContinuation(
    val owner: EventsScreenViewModel,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var viewModel: EventsScreenViewModel? = null
    var urlIterator: Iterator<*>? = null
    var result: Result<Any?> = Result.success(null)
    var eventIterator: Iterator<*>? = null
    var label = 0
    var events: Collection<*>? = null
    var sourceItems: Collection<*>? = null
    var imageUrls: MutableCollection<Any>? = null
    var urls: Collection<*>? = null
    var event: SingleSectionEvents? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.getImagesUrls(null, this)
    }
}
