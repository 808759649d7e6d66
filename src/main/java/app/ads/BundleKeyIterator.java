/*
 * Walks the keys of a BundleWrapper's bundle as strings without changing the bundle; remove always
 * throws.
 */
package app.ads;

import java.util.Iterator;

public final class BundleKeyIterator implements Iterator {
    public final Iterator<String> keys;

    public BundleKeyIterator(BundleWrapper bundleWrapper) {
        // The key-set iterator is created once, at construction, and every later call delegates to
        // it.
        this.keys = bundleWrapper.bundle.keySet().iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.keys.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return (String) this.keys.next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
