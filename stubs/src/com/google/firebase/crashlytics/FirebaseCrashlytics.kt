// Stand-in (stubs/): Firebase Crashlytics (com.google.firebase:firebase-crashlytics is not served) under
// its own names. The app switches crash collection on at start; crash reporting is a service that is
// not rebuilt here: this keeps only the switch. As in the SDK, getInstance() asks the default
// FirebaseApp for the component, which CrashlyticsRegistrar (named in the manifest's
// ComponentDiscoveryService, as the SDK's own manifest does) makes it hand out.
package com.google.firebase.crashlytics

import com.google.firebase.FirebaseApp

class FirebaseCrashlytics {
    private var collectionEnabled = false

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
    }
}
