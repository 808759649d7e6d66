/*
 * Single-method source of a value, used by flag suppliers.
 */
package app.ads;

public interface ValueSupplier<V> {
    V get();
}
