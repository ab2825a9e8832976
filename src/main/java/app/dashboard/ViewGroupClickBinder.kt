/*
 * Each invocation puts a click listener on the container that wraps the given callback with a
 * fixed argument of 1; the payload list is ignored.
 */
package app.dashboard

import android.view.ViewGroup
import app.fuel.FuelAmountClickListener
import clicks.setClickListener

class ViewGroupClickBinder(
    private val container: ViewGroup,
    private val onClick: (() -> Unit)
): (List<Any?>) -> Unit {
    override fun invoke(p1: List<Any?>) {
        container.setClickListener(FuelAmountClickListener(onClick, 1))
    }
}
