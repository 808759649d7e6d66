/*
 * Function type with two inputs whose invoke operator lets instances be called as f(a, b).
 */
package app.functions

interface TwoArgFunction<in P1, in P2, out R> : Function<R> {
    operator fun invoke(arg1: P1, arg2: P2): R
}
