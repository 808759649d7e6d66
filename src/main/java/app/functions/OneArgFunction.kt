/*
 * Inputs are contravariant and results covariant, so OneArgFunction<Any, String> fits where
 * OneArgFunction<String, Any> is expected.
 */
package app.functions

interface OneArgFunction<in P1, out R> : Function<R> {
    operator fun invoke(arg: P1): R
}
