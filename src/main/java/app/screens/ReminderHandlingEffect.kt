/*
 * Toggles the reminder. An enabled reminder is turned off. If no time has been set, the caller's
 * flag is raised so a time can be picked. Otherwise the reminder is turned on. Each branch that
 * changes the flag calls setReminder afterwards.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.viewmodel.OptionsScreenViewModel as OptionsViewModel

suspend fun ReminderHandlingEffect(
    viewModel: OptionsViewModel,
    reminderState: MutableState<Boolean>
) {
    when {
        // This check comes first, so turning the reminder off works even when no time is set.
        viewModel.reminderEnabled.value -> {
            viewModel.setReminderEnabled(false)
            viewModel.setReminder()
        }
        // No reminder time chosen yet: ask for one first
        viewModel.reminderTime.value == "--:--" -> {
            reminderState.value = true
        }
        else -> {
            viewModel.setReminderEnabled(true)
            viewModel.setReminder()
        }
    }
}
