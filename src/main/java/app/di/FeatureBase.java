/*
 * Bodiless abstract type that joins Hilt's view-model component interfaces; FeatureModule extends
 * it and provides the view-model maps.
 */
package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FeatureBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent,
        ViewModelComponent {
}
