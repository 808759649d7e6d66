package app.observer;

/**
 * An entry point of the application component with no members left.
 */
public interface RootObserver {
}
