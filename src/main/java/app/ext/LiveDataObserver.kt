/*
 * Adapts DelayedClearAndDispatch to a LiveData Observer, forwarding each value unchanged.
 */
package app.ext

import androidx.lifecycle.Observer

internal class LiveDataObserver(private val block: DelayedClearAndDispatch) : Observer<Any?> {
    override fun onChanged(value: Any?) = block.invoke(value)
}
