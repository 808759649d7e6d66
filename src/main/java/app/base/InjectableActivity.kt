package app.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of MainActivity: its component comes from the application's graph, and
 * `by viewModels()` / `hiltViewModel()` get their view models from it.
 */
abstract class InjectableActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    /**
     * Lazy, so the manager is created on first use, after the activity exists.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory wraps the default one, so view models without Hilt bindings still come from
     * the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
