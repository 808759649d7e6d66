/*
 * Executor that runs each submitted task in a frame callback on the given Choreographer, on that
 * choreographer's thread at the next frame.
 */
package app.ui.frame;

import android.view.Choreographer;

import java.util.concurrent.Executor;

public final class ChoreographerExecutor implements Executor {
    public final Choreographer choreographer;

    public ChoreographerExecutor(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Each task gets its own callback, so tasks posted together run in the same or later
        // frames rather than immediately.
        FrameRunnable frameRunnable = new FrameRunnable(runnable);
        this.choreographer.postFrameCallback(frameRunnable);
    }
}
