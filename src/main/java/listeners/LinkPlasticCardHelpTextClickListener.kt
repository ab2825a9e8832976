package listeners

import android.view.View
import hu.jalbenex.core.ui.profile.quanovik.QuanoVikFragment
import hu.jalbenex.core.ui.profile.quanovik.QuanoVikViewModel

// The help text switches between scanning the card and typing its number (mode 1); so does the camera rationale's action.
class LinkPlasticCardHelpTextClickListener(private val fragment: QuanoVikFragment, private val mode: Int) : View.OnClickListener, () -> Unit {
    override fun invoke() = onClick(null)

    override fun onClick(v: View?) {
        if (mode == 1) (fragment.viewModel as QuanoVikViewModel).updatePermissionState()
    }
}
