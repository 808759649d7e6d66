package app.onboarding

import java.util.Locale

suspend fun OptionsTimeSaveEffect(
    viewModel: OptionsViewModel,
    hour: Int,
    minute: Int,
    reminderEnabled: Boolean
) {
    // Pads to two digits with a fixed locale, so 7 becomes "07" and the digits stay ASCII whatever
    // the device locale.
    viewModel.hourText = String.format(Locale.US, "%02d", hour)
    viewModel.minuteText = String.format(Locale.US, "%02d", minute)
    viewModel.reminderSet = reminderEnabled
    // Saves only after all three fields are set, so the stored state is complete.
    viewModel.save()
}
