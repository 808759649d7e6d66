package app.timeline;

/**
 * MainActivity's injector: the activity has no injected fields, so it has no members.
 */
public interface BaseContract {
}
