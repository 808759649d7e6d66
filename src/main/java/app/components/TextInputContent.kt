/*
 * Restart lambda that calls ExpandableSection again with the captured title, text, enabled flag
 * and SectionSpec, setting bit 0 of the change mask.
 */
package app.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class TextInputContent(
    private val title: String,
    private val text: String,
    private val enabled: Boolean,
    private val spec: SectionSpec,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {

        ExpandableSection(title, text, enabled, spec, composer, updateChangedFlags(changed or 1))
    }
}
