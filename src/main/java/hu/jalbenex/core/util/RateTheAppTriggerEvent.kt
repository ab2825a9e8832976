/*
 * Sealed base for rate-the-app triggers: each subtype supplies key, threshold and display mode,
 * and is a Serializable SessionListener.
 */
package hu.jalbenex.core.util

import app.di.SessionListener
import java.io.Serializable

sealed class RateTheAppTriggerEvent : SessionListener, Serializable {
    abstract val key: RateTheAppTriggerKey
    abstract val threshold: Int
    abstract val displayMode: TriggerEventDisplayMode
}
