/*
 * Reminder settings: inactive by default, with the time defaulting to the moment of construction.
 */
package pl.bravenor.network.model.userreminder

import com.google.firebase.Timestamp
import java.util.Date

data class UserReminder(
    var isActive: Boolean = false,
    var reminderTime: Timestamp = Timestamp(Date())
)
