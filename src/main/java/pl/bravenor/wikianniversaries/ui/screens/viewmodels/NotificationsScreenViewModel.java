/*
 * Holds the notifications screen's observable state: whether notifications are on, the chosen time
 * and whether the time picker shows. It also exposes the scheduler and preferences that the
 * screen's stop observer uses to re-arm the alarm.
 */
package pl.bravenor.wikianniversaries.ui.screens.viewmodels;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModel;

import app.prefs.PreferencesHandler;

import kotlin.Pair;

import pl.bravenor.wikianniversaries.notifications.NotificationsScheduler;

public final class NotificationsScreenViewModel extends ViewModel {

    public final PreferencesHandler sharedPreferencesHandler;
    public final NotificationsScheduler notificationsScheduler;
    public final MutableState notificationsEnabled;
    public final MutableState notificationsTime;
    public final MutableState timePickerVisible;

    public NotificationsScreenViewModel(final NotificationsScheduler notificationsScheduler,
            final PreferencesHandler sharedPreferencesHandler) {

        this.notificationsScheduler = notificationsScheduler;
        this.sharedPreferencesHandler = sharedPreferencesHandler;

        // Structural equality means writing an equal value does not count as a change for
        // observers.
        notificationsEnabled = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        // Starts at hour 0, minute 0; the stop observer passes this value straight to the
        // scheduler.
        notificationsTime = SnapshotStateKt.mutableStateOf(
                new Pair<>(0, 0), SnapshotStateKt.structuralEqualityPolicy()
        );
        timePickerVisible = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    }

    public boolean isNotificationsEnabled() {
        // Unboxes the stored value, so the state must hold a non-null Boolean.
        return (Boolean) notificationsEnabled.getValue();
    }
}
