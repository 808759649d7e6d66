/*
 * Function type with three inputs whose invoke operator lets instances be called as f(a, b, c).
 */
package app.functions

interface ThreeArgFunction<in P1, in P2, in P3, out R> : Function<R> {
    operator fun invoke(arg1: P1, arg2: P2, arg3: P3): R
}
