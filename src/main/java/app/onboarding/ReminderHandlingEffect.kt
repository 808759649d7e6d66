package app.onboarding

import androidx.compose.runtime.MutableState

suspend fun ReminderHandlingEffect(
    viewModel: OptionsViewModel,
    reminderState: MutableState<Boolean>
) {
    // Order matters: an active reminder is always turned off, even when no time has been chosen.
    when {
        viewModel.reminderOn -> {
            viewModel.setReminderEnabled(false)
            viewModel.save()
        }
        // No reminder time chosen yet: ask for one first
        viewModel.timeText == "--:--" -> {
            // Only opens the time prompt; the reminder stays off until a time is saved.
            reminderState.value = true
        }
        else -> {
            viewModel.setReminderEnabled(true)
            viewModel.save()
        }
    }
}
