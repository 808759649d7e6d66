/*
 * Forwards resumption to delegate but reports coroutineContext as its context; as a stack frame it
 * passes the delegate on as caller when it is one, and gives no trace element.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

// Wrapper class that preserves Continuation behavior
class ContinuationWrapper<T>(
    val delegate: Continuation<T>,
    val coroutineContext: CoroutineContext
) : Continuation<T> by delegate, CoroutineStackFrame {
    override val context: CoroutineContext get() = coroutineContext
    override val callerFrame: CoroutineStackFrame? get() = delegate as? CoroutineStackFrame
    override fun getStackTraceElement(): StackTraceElement? = null
}
