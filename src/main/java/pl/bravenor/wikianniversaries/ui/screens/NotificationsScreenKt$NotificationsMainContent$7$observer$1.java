/*
 * Re-arms the notification alarm when the screen's lifecycle reaches stop, so the time chosen on
 * screen takes effect then.
 */
package pl.bravenor.wikianniversaries.ui.screens;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import pe.Pair;

import pl.bravenor.wikianniversaries.ui.screens.viewmodels.NotificationsScreenViewModel;

final class NotificationsScreenKt$NotificationsMainContent$7$observer$1 implements LifecycleEventObserver {

    public final NotificationsScreenViewModel viewModel;

    public NotificationsScreenKt$NotificationsMainContent$7$observer$1(final NotificationsScreenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStateChanged(final LifecycleOwner source, final Lifecycle.Event event) {
        // Only ON_STOP acts; the time comes from the view model's state, but the enabled flag is
        // read from preferences rather than from notificationsEnabled.
        if (event == Lifecycle.Event.ON_STOP) {
            Pair value = (Pair) viewModel.notificationsTime.getValue();
            boolean enabled = viewModel.sharedPreferencesHandler.preferences.getBoolean("notificationsPref", false);
            viewModel.notificationsScheduler.schedule(value, enabled);
        }
    }
}
