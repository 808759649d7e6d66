package app.di;

/**
 * The application's injector: the app has no injected fields, so it has no members.
 */
public interface AppComponent {
}
