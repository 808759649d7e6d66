/*
 * Marks a feature as off: isEnabled returns false for every host it is built with.
 */
package app.ads;

public final class InactiveFeature extends FeatureBase {
    @Override // app.ads.FeatureBase
    public final boolean isEnabled() {
        return false;
    }

    public InactiveFeature(MeasurementHost measurementHost) {
        super(measurementHost);
    }
}
