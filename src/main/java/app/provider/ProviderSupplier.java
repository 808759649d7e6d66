/*
 * Supplier that, on each invoke, builds a StorageLocation from the current target of the held
 * LocationProvider; results are not cached.
 */
package app.provider;

import app.functions.ZeroArgFunction;

import storage.StorageLocation;

public final class ProviderSupplier implements ZeroArgFunction {
    public final LocationProvider source;

    public ProviderSupplier(LocationProvider locationProvider) {
        this.source = locationProvider;
    }

    @Override
    public final Object invoke() {
        return StorageLocation.Factory.from(this.source.target);
    }
}
