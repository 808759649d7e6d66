package app.onboarding

import androidx.navigation.NavController as G_2
import kotlin.jvm.internal.Lambda

/**
 * Sends the navigator to the "about" route with the shared options.
 */
internal class NavigateToAboutAction(
    private val navigator: G_2
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        navigator.navigate("about", ::NavigateWithOptions)
    }
}
