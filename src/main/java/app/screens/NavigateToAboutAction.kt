/*
 * Navigates to the "about" route when invoked, letting NavigateWithOptions configure the
 * navigation options.
 */
package app.screens

import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda

internal class NavigateToAboutAction(
    private val navigator: NavController
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        navigator.navigate("about", ::NavigateWithOptions)
    }
}
