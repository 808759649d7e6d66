package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHolder {

    public static final Object LOCK = new Object();
    /**
     * volatile makes a published instance visible to all threads without taking LOCK.
     */
    public static volatile FirebaseAnalytics analytics;
}
