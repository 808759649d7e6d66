/*
 * Holds the state of a suspended getAdditionalItalianContent call on viewModel: on resumption
 * invokeSuspend saves the result in lastResult, sets label's top bit while keeping its low bits,
 * and calls that function again with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import kotlin.coroutines.jvm.internal.ContinuationImpl

class AdditionalItalianContentContinuation(
    val viewModel: EventsScreenViewModel,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var items: List<*>? = null
    var label: Int = 0
    var inputValue: Any? = null
    var lastResult: Result<Any?> = Result.success(null)
    var currentItem: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.lastResult = result
        this.label = label or Int.MIN_VALUE
        return EventsScreenViewModel.getAdditionalItalianContent(viewModel, null, this)
    }
}
