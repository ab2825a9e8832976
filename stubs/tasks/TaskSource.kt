// Stand-in for Google Play services Tasks' TaskCompletionSource (com.google.android.gms:play-services-tasks), not served here.
package tasks

class TaskSource {
    var isComplete = false
        private set
    var result: Any? = null
        private set

    /** Completes the task with [result] unless it is already complete; returns whether it did. */
    fun trySetResult(result: Any?): Boolean {
        if (isComplete) return false
        this.result = result
        isComplete = true
        return true
    }
}
