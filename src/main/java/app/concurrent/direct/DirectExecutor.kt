/*
 * Runs each submitted task immediately on the calling thread before execute returns.
 */
package app.concurrent.direct

import java.util.concurrent.Executor

class DirectExecutor : Executor {
    companion object{
        val DIRECT_EXECUTOR = DirectExecutor()
    }

    override fun execute(runnable: Runnable) {
        runnable.run()
    }
}
