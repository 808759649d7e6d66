/*
 * Single shared slot for a Context; appContext stays null until some code assigns it.
 */
package app.visibility;

import android.content.Context;

/**
 * Provides app-scoped context reference.
 */
public final class ContextHolder {
    public static final ContextHolder INSTANCE = new ContextHolder();

    public Context appContext;
}
