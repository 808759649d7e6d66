/*
 * Function object with no arguments that pops the stored NavController's back stack when invoked.
 */
package app.components

import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda

class NavigateUpAction(
    @JvmField val navController: NavController,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
