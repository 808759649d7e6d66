package app.di;

/**
 * Bundles two interfaces; declares nothing of its own.
 */
public abstract class FeatureBase implements c7.c_2.d_2, g7.a_2 {
}
