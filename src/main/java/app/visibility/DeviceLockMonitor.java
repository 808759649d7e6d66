/*
 * Process-wide singleton that keeps the last screen and keyguard state. When the device moves
 * between locked and unlocked, it tells each live tracked web view through a setDeviceLockState
 * bridge call.
 */
package app.visibility;

import android.content.Context;

import app.publisher.TrackedView;
import app.tracking.ViewEntry;

import java.lang.ref.WeakReference;
import java.util.Collections;

/**
 * Tracks device lock/unlock.
 */
public final class DeviceLockMonitor {
    public static final DeviceLockMonitor INSTANCE;

    static {
        DeviceLockMonitor deviceLockMonitor = new DeviceLockMonitor();
        deviceLockMonitor.keyguardLocked = false;
        deviceLockMonitor.screenOff = false;
        INSTANCE = deviceLockMonitor;
    }

    public WeakReference<Context> contextRef;
    public boolean keyguardLocked;
    public boolean screenOff;

    public final void dispatchLockState(boolean isKeyguardLocked, boolean isScreenOff) {
        // Screen off counts as locked even without the keyguard. So (false, true) and (true,
        // false) both count as locked.
        final boolean isLocked = isScreenOff || isKeyguardLocked;
        final boolean wasLocked = screenOff || keyguardLocked;
        keyguardLocked = isKeyguardLocked;
        screenOff = isScreenOff;

        // Only a change in the combined state is sent. Example: going from screen off to keyguard
        // locked keeps it locked and sends nothing, though both stored flags are updated.
        if (isLocked == wasLocked) {
            return;
        }

        // Entries whose web view has been collected are skipped, not removed from the list.
        for (ViewEntry entry : Collections.unmodifiableCollection(ViewRegistry.INSTANCE.webViews)) {
            TrackedView trackedView = entry.trackedView;
            if (trackedView.webViewRef.get() != null) {
                final String state = isLocked ? "locked" : "unlocked";
                WebViewBridge.INSTANCE.callBridge(trackedView.getWebView(), "setDeviceLockState", state);
            }
        }
    }
}
