package app.main

import lifecycle.data.LiveDataOwner

/** Kind 1 empties the log console. */
internal class LoggerRunnable(private val owner: LiveDataOwner, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) owner.clear()
    }
}
