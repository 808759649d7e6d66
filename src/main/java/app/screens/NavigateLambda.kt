/*
 * Empty navigation options block; passing it leaves NavOptionsBuilder settings untouched.
 */
package app.screens

import androidx.navigation.NavOptionsBuilder

/** No-op navigation options. */
object NavigateLambda : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {}
}
