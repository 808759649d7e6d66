/*
 * Pairs a weakly held view with the canonical name of its class and a role. The name is read once
 * at construction, so it stays available after the view is collected; it is null for anonymous or
 * local classes.
 */
package app.visibility;

import android.view.View;

import view.refs.ViewWeakReference;
import app.tracking.ViewRole;

public final class ViewRecord {
    public final ViewWeakReference viewRef;
    public final String className;
    public final ViewRole observer;

    public ViewRecord(View view, ViewRole observer) {
        viewRef = new ViewWeakReference(view);
        className = view.getClass().getCanonicalName();
        this.observer = observer;
    }
}
