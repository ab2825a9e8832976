/*
 * Contract for attaching a ToggleListener to a LifecycleOwner's lifecycle.
 */
package app.core

import androidx.lifecycle.LifecycleOwner

interface LifecycleBinder {
    fun observe(owner: LifecycleOwner, listener: ToggleListener)
}
