/*
 * Gathers small static helpers with a device form-factor extractor and a task completion listener.
 * The helpers prepare a consent manager, read an extra parameter, join strings and push a tracker
 * value into a service before a component is released. extract classifies the device by querying
 * PackageManager system features. onComplete only passes the task to Checks.checkParameter.
 */
package app.ads;

import android.content.Context;
import android.os.Build;

import app.components.ServiceComponent;
import app.intrinsics.Checks;
import app.lifecycle.ComponentCleaner;
import app.platform.PlatformInfo;
import app.tracking.BreakTracker;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class DeviceTypeProvider implements PlatformInfo.Extractor, OnCompleteListener {
    /**
     * Runs checkThread and then checkActive on the state's manager before returning it, so callers
     * such as the bundling task receive a manager that has already passed both checks.
     */
    public static ConsentManager prepareService(ServiceState state) {
        ConsentManager service = state.getConsentManager();
        service.checkThread();
        service.checkActive();
        return service;
    }

    public static Object getExtraParameter(com.applovin.impl.sdk.j_2 sdk, String key) {
        return sdk.g0().getExtraParameters().get(key);
    }

    /**
     * The prefix comes first, then the decimal value, then the suffix; for example (5, "a", "b")
     * gives "a5b".
     */
    public static String concatWithInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatFour(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    /**
     * The service is updated with the tracker's current value before the component is released.
     */
    public static void applyResult(BreakTracker breakTracker, ServiceComponent service, ServiceComponent component) {
        service.update(breakTracker.current());
        ComponentCleaner.release(component);
    }

    @Override
    public String extract(Context context) {
        // The checks run in order (television, then watch, then automotive) and the first match
        // wins. The embedded feature is queried only on API 26 and above, and with no match the
        // result is the empty string.
        int sdkVersion = Build.VERSION.SDK_INT;
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        return (sdkVersion >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ?
                "embedded" : "";
    }

    @Override
    public void onComplete(Task task) {
        Checks.checkParameter(task, "it");
    }
}
