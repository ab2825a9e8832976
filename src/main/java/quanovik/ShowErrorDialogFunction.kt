/*
 * Callable that shows the fragment's toast with two fixed strings and a DenyLocationAction bound
 * to the fragment.
 */
package quanovik

import hu.jalbenex.core.ui.profile.quanovik.QuanoVikFragment
import app.locationpermission.DenyLocationAction

class ShowErrorDialogFunction<T : QuanoVikFragment>(private val receiver: T) : Function0<Unit>  {
    override fun invoke() {
        receiver.binding.toast.show(2132019061, 2132019062, DenyLocationAction(receiver, 1))
    }
}
