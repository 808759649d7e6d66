/*
 * Wraps a callback as a Function0; invoking it just runs the wrapped action.
 */
package app.components

class RunnableLambda(
    private val action: () -> Unit
) : Function0<Unit> {

    override fun invoke() {

        action()
    }
}
