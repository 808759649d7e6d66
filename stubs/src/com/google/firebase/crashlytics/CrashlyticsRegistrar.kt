// Stand-in (stubs/): the Crashlytics registrar that the manifest's ComponentDiscoveryService names, so
// that FirebaseApp hands out the FirebaseCrashlytics stand-in beside it.
package com.google.firebase.crashlytics

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar

class CrashlyticsRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> =
        listOf(Component.builder(FirebaseCrashlytics::class.java).factory { FirebaseCrashlytics() }.build())
}
