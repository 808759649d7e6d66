/*
 * Restart lambda that calls showSortOption again with the captured label, enabled flag and click
 * callback, and bit 0 of the mask set.
 */
package app.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class OptionContent(
    private val label: String,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {

        showSortOption(label, enabled, onClick, composer, updateChangedFlags(changed or 1))
    }
}
