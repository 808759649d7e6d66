/*
 * Function type taking no input, called as f() through its invoke operator.
 */
package app.functions

interface ZeroArgFunction<out R> : Function<R> {
    operator fun invoke(): R
}
