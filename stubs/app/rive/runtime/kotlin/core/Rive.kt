// Stand-in for Rive Android runtime app.rive.runtime.kotlin.core.Rive: runtime initialisation.
package app.rive.runtime.kotlin.core

import android.content.Context

object Rive {
    var initialized: Boolean = false
        private set

    fun init(context: Context) {
        initialized = true
    }
}
