package app.onboarding

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/**
 * Renders a tab's title text.
 */
class TopBarTitle(private val title: String) : Function2<Composer, Int, Unit> {
    /**
     * Redraws unless the caller reports unchanged arguments and the composer is skipping; the
     * title string itself is never compared.
     */
    override fun invoke(__composer: Composer, changed: Int) {
        var dirty: Int = changed
        if (dirty and 0b1011 == 0b0010 && __composer.skipping) {
            __composer.skipToGroupEnd()
        } else {
            Text(
                text = title,
                style = (__composer.consume(T.F5_2.a_5) as T.E5_2).m
            )
        }
    }
}
