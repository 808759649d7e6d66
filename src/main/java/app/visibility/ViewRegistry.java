/*
 * Process-wide lists of tracked entries. webViews feeds the lock and state bridge calls; views
 * feeds the focus check and the foreground timestamps.
 */
package app.visibility;

import app.tracking.ViewEntry;

import java.util.ArrayList;

/**
 * Registry of tracked view entries.
 */
public final class ViewRegistry {
    public static final ViewRegistry INSTANCE = new ViewRegistry();

    public final ArrayList<ViewEntry> webViews = new ArrayList<>();
    public final ArrayList<ViewEntry> views = new ArrayList<>();
}
