/*
 * One shared no-op callback; calling it does nothing and returns Unit.
 */
package app.components

object EmptyLambda : Function0<Unit> {

    override fun invoke() {}
}
