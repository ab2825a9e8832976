package listeners

import android.view.View
import hu.jalbenex.core.ui.profile.quanovik.QuanoVikFragment
import hu.jalbenex.core.ui.profile.quanovik.QuanoVikViewModel

// The help text switches between scanning the card and typing its number (mode 1).
class LinkPlasticCardHelpTextClickListener(private val fragment: QuanoVikFragment, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (mode == 1) (fragment.viewModel as QuanoVikViewModel).updatePermissionState()
    }
}
