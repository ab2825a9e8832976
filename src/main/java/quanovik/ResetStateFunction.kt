/*
 * Callable that resets the fragment's view model to InitialState, which compares unequal even to
 * itself.
 */
package quanovik

import hu.jalbenex.core.ui.profile.quanovik.QuanoVikFragment
import hu.jalbenex.core.ui.profile.quanovik.QuanoVikViewModel

class ResetStateFunction<T : QuanoVikFragment>(private val receiver: T) : Function0<Unit>  {
    override fun invoke() {
        (receiver.viewModel as QuanoVikViewModel).setState(InitialState)
    }
}
