/*
 * Stores the chosen time on the view model as two-digit strings, so hour 7 becomes "07". It then
 * sets the reminder flag and calls setReminder last, so that call sees the updated values.
 */
package app.screens

import app.viewmodel.OptionsScreenViewModel as OptionsViewModel
import java.util.Locale

suspend fun OptionsTimeSaveEffect(
    viewModel: OptionsViewModel,
    hour: Int,
    minute: Int,
    reminderEnabled: Boolean
) {
    viewModel.hour = String.format(Locale.US, "%02d", hour)
    viewModel.minute = String.format(Locale.US, "%02d", minute)
    viewModel.setReminderEnabled(reminderEnabled)
    viewModel.setReminder()
}
