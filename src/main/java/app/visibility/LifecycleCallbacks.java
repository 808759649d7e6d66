/*
 * Derives one app-foreground flag from activity callbacks. Each change is reported first to the
 * overridable onForegroundChanged hook, then to the optional listener, but only while enabled is
 * true. Starting any activity marks the app as foreground. Stopping one asks the process
 * importance and hasFocusedView(), which subclasses can override, whether the app is still
 * foreground. The other lifecycle callbacks do nothing.
 */
package app.visibility;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks app foregrounding/backgrounding.
 */
public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public ForegroundListener listener;
    public boolean inForeground;
    public boolean enabled;

    public void onForegroundChanged(boolean foregrounded) {
    }

    public boolean hasFocusedView() {
        return false;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Only the first start after background reports anything; further starts while in the
        // foreground are ignored.
        if (!inForeground) {
            inForeground = true;

            // With enabled false the flag still changes. So turning enabled on later brings no
            // report until the state changes again.
            if (enabled) {
                onForegroundChanged(true);

                if (listener != null) {
                    listener.onForegroundChanged(true);
                }
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);

        // The app stays foreground if the process importance is IMPORTANCE_FOREGROUND, or if a
        // subclass reports a focused view. Otherwise it has gone to the background.
        boolean foregrounded = info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || hasFocusedView();

        if (inForeground != foregrounded) {
            inForeground = foregrounded;

            if (enabled) {
                onForegroundChanged(foregrounded);

                if (listener != null) {
                    listener.onForegroundChanged(foregrounded);
                }
            }
        }
    }

    public interface ForegroundListener {
        void onForegroundChanged(boolean isForegrounded);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // no-op
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
