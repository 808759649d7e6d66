package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHolder {

    public static final Object lock = new Object();
    /**
     * volatile makes a published instance visible to all threads without taking lock.
     */
    public static volatile FirebaseAnalytics instance;
}
