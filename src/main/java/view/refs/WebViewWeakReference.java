/*
 * Weak reference to a WebView; the constructor cast throws ClassCastException for any other
 * object.
 */
package view.refs;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class WebViewWeakReference extends WeakReference<WebView> {

    public WebViewWeakReference(Object webView) {
        super((WebView) webView);
    }
}
