/*
 * A one-argument string callback that ignores its input and does nothing.
 */
package app.screens

import kotlin.jvm.internal.Lambda

internal object EmptyStringCallback : Lambda<Unit>(1), (String) -> Unit {

    override fun invoke(p: String) = Unit
}
