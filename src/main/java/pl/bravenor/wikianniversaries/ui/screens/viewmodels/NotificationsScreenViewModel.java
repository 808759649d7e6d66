package pl.bravenor.wikianniversaries.ui.screens.viewmodels;

import androidx.lifecycle.ViewModel;

import b2.StateFactory;

import k0.MutableState;

import pe.Pair;

import pl.bravenor.wikianniversaries.notifications.NotificationsScheduler;

import tg.SharedPreferencesHandler;

public final class NotificationsScreenViewModel extends ViewModel {

    public final SharedPreferencesHandler sharedPreferencesHandler;
    public final NotificationsScheduler notificationsScheduler;
    public final MutableState notificationsEnabled;
    public final MutableState notificationsTime;
    public final MutableState timePickerVisible;

    /**
     * The initial values match the preference defaults used by the receivers: disabled at 00:00.
     * The time picker starts hidden.
     */
    public NotificationsScreenViewModel(final NotificationsScheduler notificationsScheduler,
            final SharedPreferencesHandler sharedPreferencesHandler) {

        this.notificationsScheduler = notificationsScheduler;
        this.sharedPreferencesHandler = sharedPreferencesHandler;

        notificationsEnabled = StateFactory.mutableStateOf(false);
        notificationsTime = StateFactory.mutableStateOf(
                new Pair<>(0, 0)
        );
        timePickerVisible = StateFactory.mutableStateOf(false);
    }

    /**
     * Unboxes the state value, so a null in notificationsEnabled would throw.
     */
    public boolean isNotificationsEnabled() {
        return (Boolean) notificationsEnabled.getValue();
    }
}
