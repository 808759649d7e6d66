// Stand-in (stubs/): c5.d_2 is, by its use, Firebase Crashlytics under its shrunk name: the app looks
// it up in the default FirebaseApp right after initializeApp and makes one call with no argument,
// c() = setCrashlyticsCollectionEnabled(true) with its constant argument folded in. Crash reporting
// is a service that is not rebuilt here: this keeps only the switch, and its registrar (named in the
// manifest's ComponentDiscoveryService, as the SDK's own manifest does) makes FirebaseApp hand it out.
package c5

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar

class d_2 {
    var collectionEnabled = false
        private set

    fun c() {
        collectionEnabled = true
    }

    class Registrar : ComponentRegistrar {
        override fun getComponents(): List<Component<*>> =
            listOf(Component.builder(d_2::class.java).factory { d_2() }.build())
    }
}
