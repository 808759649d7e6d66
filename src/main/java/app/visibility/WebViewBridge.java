/*
 * Builds a guarded call to a method on window.omidBridge and runs it in a WebView, on that view's
 * thread. If the page defines no omidBridge, the script does nothing.
 */
package app.visibility;

import app.ads.MultiTask;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 * Calls the omidBridge JavaScript bridge inside a WebView.
 */
public final class WebViewBridge {
    public static final WebViewBridge INSTANCE = new WebViewBridge();

    public static void evaluateJs(WebView webView, String injectedScript) {
        // Null views and null or empty scripts are dropped silently.
        if (webView != null && !TextUtils.isEmpty(injectedScript)) {
            try {
                webView.evaluateJavascript(injectedScript, null);
            } catch (IllegalStateException e) {
                // If evaluateJavascript throws IllegalStateException, the same script is loaded as
                // a javascript: URL instead.
                webView.loadUrl("javascript: " + injectedScript);
            }
        }
    }

    public final void callBridge(final WebView webView, final String methodName, final Object... params) {
        if (webView == null) {
            return;
        }

        StringBuilder builder = new StringBuilder(128);
        builder.append("if(window.omidBridge!==undefined){omidBridge.").append(methodName).append("(");
        // Each argument becomes a literal. null stays null. A string is wrapped in double quotes
        // unless it starts with {, in which case it passes through as raw object text. Anything
        // else uses toString(). Example: ("setState", "foregrounded", 3) gives
        // omidBridge.setState("foregrounded",3).
        if (params.length > 0) {
            for (Object param : params) {
                if (param == null) {
                    builder.append("null");
                } else if (param instanceof String) {
                    String stringParam = param.toString();
                    if (!stringParam.startsWith("{")) {
                        builder.append('"').append(stringParam).append('"');
                    } else {
                        builder.append(stringParam);
                    }
                } else {
                    builder.append(param);
                }
                builder.append(",");
            }
            // Removes the trailing comma. With no arguments this step is skipped, which gives
            // name().
            builder.setLength(builder.length() - 1);
        }
        builder.append(")}");
        final String injectedScript = builder.toString();

        final Handler handler = webView.getHandler();
        // Called off the view's thread, the script is posted to the view's handler as a MultiTask.
        // A view that is not attached has no handler, so the script runs on the current thread.
        if (handler != null && Looper.myLooper() != handler.getLooper()) {
            handler.post(new MultiTask(this, webView, injectedScript, 1));
            return;
        }

        evaluateJs(webView, injectedScript);
    }
}
