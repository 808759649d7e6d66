/*
 * Bodiless abstract type that joins the Hilt activity-component interfaces, the view-model factory
 * entry points and BaseContract. AppModule extends it and supplies their methods.
 */
package app.di;

import app.timeline.BaseContract;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseModule implements DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent, BaseContract, ActivityComponent {
}
