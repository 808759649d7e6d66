/*
 * Function type with six inputs that declares only variance and its Function supertype.
 */
package app.functions

interface SixArgFunction<in P1, in P2, in P3, in P4, in P5, in P6, out R> : Function<R>
