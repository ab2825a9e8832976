/*
 * Callback contract with a single onFinished notification for completed work.
 */
package app.core

interface FinishCallback {
    fun onFinished()
}
