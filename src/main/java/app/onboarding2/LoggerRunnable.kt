package app.onboarding2

import lifecycle.data.LiveDataOwner

// Posted by the debug panel's click: action 1 empties the in-app log console, any other action clears
// nothing and only stops or resumes collecting log lines.
class LoggerRunnable(private val liveDataOwner: LiveDataOwner, private val action: Int) : Runnable {

    override fun run() {
        if (action == 1) {
            liveDataOwner.clear()
        } else {
            liveDataOwner.enabled = !liveDataOwner.enabled
        }
    }
}
