package app.ads2

import kotlin.jvm.internal.Lambda

/**
 * Click handler that pops the back stack of the captured controller.
 */
class NavigateUpAction(
    @JvmField val navController: e2.G_2,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val navController = navController
        // Called on every click; repeated clicks each pop one more entry.
        navController.o()
    }
}
