/*
 * Builds the disposal result for a disposable effect. When the effect leaves composition, the
 * given observer is removed from the lifecycle.
 */
package app.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

fun LifecycleObserverHandle(
    lifecycle: Lifecycle,
    observer: LifecycleObserver
): DisposableEffectResult = object : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
