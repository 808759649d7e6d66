package app.viewmodel

import android.util.Log
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.screens.OptionsTimeSaveEffect
import app.screens.ReminderHandlingEffect
import app.billing.BillingRepository
import app.prefs.PreferencesHandler as SharedPreferencesHandler
import app.remote.RemoteDataSource as FirebaseRepository
import app.settings.LanguageSupport as Languages
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.firebase.Timestamp

@Suppress("MultiLineLambdaItBracket")
class OptionsScreenViewModel(
        val billingManager: BillingRepository,
        val firebaseRepository: FirebaseRepository,
        val sharedPreferencesHandler: SharedPreferencesHandler
) : ViewModel() {
    val tag = OptionsScreenViewModel::class.java.simpleName
    /**
     * Dark mode is on when nothing has been stored yet.
     */
    val darkMode = mutableStateOf(sharedPreferencesHandler.sharedPreferences.getBoolean("darkModeOn", true))
    val gridLayout = mutableStateOf(sharedPreferencesHandler.sharedPreferences.getBoolean("gridLayoutOn", false))
    /**
     * The index is -1 when the stored language is not in Languages.codes.
     */
    val selectedIndex = mutableIntStateOf(Languages.codes.indexOf(sharedPreferencesHandler.getLanguage()))
    val loading = mutableStateOf(false)
    val reminderTime = mutableStateOf("--:--")
    val reminderEnabled = mutableStateOf(false)
    /**
     * Filled by formatTime. setReminder needs both values and otherwise turns the reminder off.
     */
    var hour: String? = null
    var minute: String? = null
    var is24HourFormat = false

    companion object {
        /**
         * Input must match HH:mm, otherwise parse throws.
         */
        @JvmStatic
        fun to12HourFormat(time: String): String {
            // Input format (24-hour)
            val inputFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

            // Output format (12-hour with AM/PM)
            val outputFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())

            // Parse the time and convert format
            val date = inputFormat.parse(time)
            return outputFormat.format(date!!)
        }
    }

    /**
     * Releases the billing connection together with this ViewModel.
     */
    override fun onCleared() = billingManager.endConnection()

    fun formatTime(reminderTime: Timestamp): String {
        // Milliseconds are seconds × 1000 + nanoseconds / 1,000,000. For 60 s and 500,000,000 ns
        // this gives 60,500.
        val milliseconds: Long = reminderTime.seconds * 1000L + reminderTime.nanoseconds / 1000000L

        // The stored instant is shown in the local zone as it is
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = milliseconds

        // Format the time
        val hourFormat = SimpleDateFormat("HH", Locale.getDefault())
        val minuteFormat = SimpleDateFormat("mm", Locale.getDefault())
        // Side effect: keeps hour and minute for a later setReminder call.
        hour = hourFormat.format(calendar.time)
        minute = minuteFormat.format(calendar.time)
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        return timeFormat.format(calendar.time)
    }


    suspend fun getReminder(is24Hour: Boolean) {

        setLoading(true)

        // Tasks.await blocks, so it runs on the IO dispatcher. Only ExecutionException is turned
        // into null.
        val token = withContext(Dispatchers.IO) {
            try {
                val firebaseToken: String? = Tasks.await(FirebaseMessaging.getInstance().token)
                Log.d(tag, "FirebaseMessaging token retrieved")
                firebaseToken
            } catch (e: ExecutionException) {
                Log.w(tag, "Fetching FCM registration token failed", e)
                null // Return null if retrieval fails
            }
        }

        // Without a token nothing is fetched, and the current reminder state stays.
        if (token.isNullOrBlank()) {
            setLoading(false)
            return
        }

        // A null reminder leaves reminderEnabled and reminderTime unchanged.
        firebaseRepository.getUserReminder(token)?.let { userReminder ->
            setReminderEnabled(userReminder.isActive)

            // Convert epoch time to formatted time string
            reminderTime.value = if (is24Hour) {
                formatTime(userReminder.reminderTime)
            } else {
                to12HourFormat(formatTime(userReminder.reminderTime))
            }

        }
        setLoading(false)
    }

    fun setReminderEnabled(enabled: Boolean) {
        reminderEnabled.value = enabled
    }

    suspend fun setReminder() {

        setLoading(true)

        val token = withContext(Dispatchers.IO) {
            try {
                val firebaseToken: String? = Tasks.await(FirebaseMessaging.getInstance().token)
                Log.d(tag, "FirebaseMessaging token retrieved")
                firebaseToken
            } catch (e: ExecutionException) {
                Log.w(tag, "Fetching FCM registration token failed", e)
                null // Return null if retrieval fails
            }
        }

        // A missing token or time turns the reminder off and resets the display before any write.
        if (token.isNullOrBlank() || hour == null || hour!!.isBlank() || minute == null || minute!!.isBlank()) {
            setReminderEnabled(false)
            reminderTime.value = "--:--"
            setLoading(false)
            return
        }

        // The values come from formatTime, so they are two-digit numbers.
        val hour = hour!!.toInt()
        val minute = minute!!.toInt()
        // Create a Calendar instance and set the hour and minute
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // Convert calendar time to milliseconds (epoch time)
        // The calendar's instant is already in UTC, so no offset is taken off.
        val epochTimeInMillis = calendar.timeInMillis

        // Split milliseconds into seconds and the sub-second part
        val newTime = Timestamp(
            epochTimeInMillis / 1000,  // Convert milliseconds to seconds
            (epochTimeInMillis % 1000).toInt() * 1000  // Remaining milliseconds multiplied by 1000
        )

        // Convert to Date
        val date = Date(newTime.seconds * 1000L + newTime.nanoseconds / 1000000)

        // The date is read back in the default zone, so the chosen hour and minute are sent.
        val calendar2 = Calendar.getInstance().apply {
            time = date
        }

        // Extract local time parts
        val localHour = calendar2.get(Calendar.HOUR_OF_DAY)
        val localMinute = calendar2.get(Calendar.MINUTE)

        // Send the time and timezone information
        val timeZoneId = TimeZone.getDefault().id  // Get the user's timezone id
        val reminderSet = firebaseRepository.reminderService.addOrUpdateUserReminder(token, reminderEnabled.value, newTime, localHour, localMinute, sharedPreferencesHandler.getLanguage(), timeZoneId)

        if (reminderSet) {
            // Show the saved reminder time
            reminderTime.value = if (is24HourFormat) {
                formatTime(newTime)
            } else {
                to12HourFormat(formatTime(newTime))
            }
        } else {
            // A failed save shows the reminder as off with no time.
            setReminderEnabled(false)
            reminderTime.value = "--:--"
        }
        setLoading(false)
    }

    fun setLoading(loadingStatus: Boolean) {
        loading.value = loadingStatus
    }

    // The members the options screen reads besides the reminder's: its two check rows, the shown
    // content language, and the reminder's switch and time as the screen hands them over.
    val enableEditMode = mutableStateOf(false)
    val languages = mutableStateOf(false)
    val currentLanguage get() = sharedPreferencesHandler.getLanguage()

    fun enableEditName() {
        enableEditMode.value = !enableEditMode.value
    }

    fun enableLanguageSelection(enabled: Boolean) {
        languages.value = enabled
    }

    fun editReminder() {
        viewModelScope.launch {
            ReminderHandlingEffect(this@OptionsScreenViewModel, mutableStateOf(false))
        }
    }

    // A time saved from the picker turns the reminder on; the picker's flag is the shown time's format.
    suspend fun saveReminder(hour: Int, minute: Int, is24Hour: Boolean) {
        is24HourFormat = is24Hour
        OptionsTimeSaveEffect(this, hour, minute, true)
    }
}
