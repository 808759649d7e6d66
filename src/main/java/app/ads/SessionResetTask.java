/*
 * Delayed runnable whose execute step resets the owning event manager's session.
 */
package app.ads;

public final class SessionResetTask extends DelayedRunnable {
    public final EventManager owner;

    public SessionResetTask(EventManager owner, ComponentInterface runnable) {
        super(runnable);
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.resetSession();
    }
}
