package app.di;

import app.host.RootHost;
import app.observer.RootObserver;

/**
 * Joins the component interfaces; has no members of its own.
 */
public abstract class RootBase implements d7.c_2.a_2, d7.e_2.a_2, g7.a_2, AppComponent, RootHost, RootObserver {
}
