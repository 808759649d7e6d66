package app.components

import app.main.MainViewModel

// Persists the chosen sort order, notifies the host and closes the dialog
class SaveSortAction(
    private val host: MainViewModel,
    private val onDismiss: (Boolean) -> Unit,
    private val selected: androidx.compose.runtime.MutableIntState
) : () -> Unit {
    /**
     * Order matters: the preference is written before the host is told, so onSortChanged can read
     * the new value.
     */
    override fun invoke() {
        // apply() writes to disk asynchronously, but the in-memory value is visible immediately.
        host.settings.preferences.edit().putInt("sortContentBy", selected.intValue).apply()
        host.onSortChanged(false)
        onDismiss(false)
    }
}
