/*
 * Weak reference to a View; the constructor casts its argument, so non-views throw
 * ClassCastException.
 */
package view.refs;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewWeakReference extends WeakReference<View> {

    public ViewWeakReference(Object view) {
        super((View) view);
    }
}
