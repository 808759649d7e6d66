package pl.bravenor.wikianniversaries.app

import app.di.BaseApplication
import c5.d_2
import com.google.firebase.FirebaseApp

class WikiAnniversariesApp : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        // Must run before the getInstance lookup below, which needs the default app.
        FirebaseApp.initializeApp(this)
        FirebaseApp.getInstance().get(d_2::class.java).c()
    }
}
