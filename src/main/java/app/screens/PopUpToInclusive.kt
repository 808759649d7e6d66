/*
 * Builders that mark the popUpTo target itself for removal, both as an object and as a plain
 * function.
 */
package app.screens

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}

fun popUpToInclusive(popUpTo: PopUpToBuilder) {
    popUpTo.inclusive = true
}
