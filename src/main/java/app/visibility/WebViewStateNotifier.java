/*
 * Singleton lifecycle subclass. On each reported foreground change it calls setState on every live
 * tracked web view. It also keeps the app counted as foreground while any tracked view has window
 * focus.
 */
package app.visibility;

import android.view.View;

import app.publisher.TrackedView;
import app.tracking.ViewEntry;

import java.util.Collections;

/**
 * Notifies webviews about app foregrounding/backgrounding, checking view focus.
 */
public final class WebViewStateNotifier extends LifecycleCallbacks {
    public static final WebViewStateNotifier INSTANCE = new WebViewStateNotifier();

    @Override
    public final void onForegroundChanged(boolean isForegrounded) {
        for (ViewEntry entry : Collections.unmodifiableCollection(ViewRegistry.INSTANCE.webViews)) {
            TrackedView trackedView = entry.trackedView;
            if (trackedView.webViewRef.get() != null) {
                final String visibility = isForegrounded ? "foregrounded" : "backgrounded";
                // Passes the state word and the view's session id; callBridge quotes the id only
                // if it is a String.
                WebViewBridge.INSTANCE.callBridge(trackedView.getWebView(), "setState", visibility, trackedView.sessionId);
            }
        }
    }

    @Override
    public final boolean hasFocusedView() {
        for (ViewEntry entry : Collections.unmodifiableCollection(ViewRegistry.INSTANCE.views)) {
            View view = entry.viewRef.get();
            // The first focused view ends the scan; collected views are skipped.
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }
}
