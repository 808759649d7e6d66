/*
 * Nav options that pop the back stack up to and including "onboarding".
 */
package app.screens

import androidx.navigation.NavOptionsBuilder

object NavigateToOnboarding : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo("onboarding", PopUpToInclusive)
    }
}
