/*
 * Resets the event manager's timestamp to the stored value with the flag set to true. It then has
 * the service dispatcher fetch into a new AtomicReference that nothing else reads.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicReference;

public final class ClearCacheTask implements Runnable {
    public final long timestamp;
    public final EventManager manager;

    public ClearCacheTask(EventManager eventService, long timestamp) {
        this.timestamp = timestamp;
        this.manager = eventService;
    }

    @Override
    public final void run() {
        EventManager eventService = this.manager;
        eventService.resetTimestamp(this.timestamp, true);
        ((ServiceState) eventService.service).getDispatcher().fetch(new AtomicReference<>());
    }
}
