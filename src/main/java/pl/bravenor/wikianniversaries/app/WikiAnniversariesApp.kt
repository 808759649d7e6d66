/*
 * Application class that runs the base setup first, then initializes Firebase and enables
 * Crashlytics crash collection.
 */
package pl.bravenor.wikianniversaries.app

import app.di.BaseApplication
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

class WikiAnniversariesApp : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }
}
