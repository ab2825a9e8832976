package app.main

import hu.jalbenex.core.controller.main.MainActivity

/** The "press back again to exit" window is over. */
class ExitResetRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.exitPending = false
    }
}
