/*
 * Contract for accepting FinishCallback registrations; implementations decide when they fire.
 */
package app.core

interface FinishListenerRegistry {
    fun addFinishCallback(callback: FinishCallback)
}
