/*
 * Shows the subscription purchase welcome screen. Once the view exists, it hides the bottom bar
 * and gives the button link text whose action runs through a WelcomeCallback holding this
 * fragment. It also binds a WelcomeClickListener to the root view, and each resume records a
 * screen view.
 */
package hu.jalbenex.core.ui.subscription.purchaseflow.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import databinding.FragmentPurchaseFlowWelcomeBinding
import app.ext.LinkAction
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import hu.jalbenex.core.domain.model.ScreenName
import clicks.ViewClickBinder
import welcomeflow.PurchaseFlowWelcomeFragmentArgs
import welcomeflow.WelcomeCallback
import welcomeflow.WelcomeClickListener

class PurchaseFlowWelcomeFragment : BaseBindingFragment<FragmentPurchaseFlowWelcomeBinding>(FragmentPurchaseFlowWelcomeBinding::bind) {

    val navArgs by navArgs<PurchaseFlowWelcomeFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The parent is passed only for layout params; attachToRoot is false because the fragment
        // manager attaches the returned view itself.
        return inflater.inflate(2131558645, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomBarVisible(false)

        binding.button.setLinkText(
            2132019973,
            2131101324,
            LinkAction(WelcomeCallback(this))
        )
        ViewClickBinder.bind(binding.root, WelcomeClickListener(this, 0))
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to this screen records another view.
        trackScreenView(ScreenName.SUBSCRIPTION_PURCHASE_WELCOME)
    }
}
