/*
 * Restart lambda that calls Divider again with its captured modifier and a change mask that has
 * bit 0 set.
 */
package app.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ModifierContent(
    private val modifier: Modifier,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {

        Divider(modifier, composer, updateChangedFlags(changed or 1))
    }
}
