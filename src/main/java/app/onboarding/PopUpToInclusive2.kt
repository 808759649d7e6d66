package app.onboarding

import androidx.navigation.PopUpToBuilder

fun PopUpToInclusive2(navGraph: PopUpToBuilder) {
    // Inclusive also pops the target destination itself.
    navGraph.inclusive = true
}
