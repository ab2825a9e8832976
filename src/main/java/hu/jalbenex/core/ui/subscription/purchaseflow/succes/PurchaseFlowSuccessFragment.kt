/*
 * Shows the subscription purchase success screen. It logs a screen view on each resume, hides the
 * bottom bar, registers a back press callback, starts the lottie animations and closes the flow
 * when the button is tapped.
 */
package hu.jalbenex.core.ui.subscription.purchaseflow.succes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseBindingFragment
import clicks.setClickListener
import databinding.FragmentPurchaseFlowSuccessBinding
import app.ext.addBackPressCallback
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import listener.ResultListener

class PurchaseFlowSuccessFragment :
    BaseBindingFragment<FragmentPurchaseFlowSuccessBinding>(FragmentPurchaseFlowSuccessBinding::bind) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_purchase_flow_success, container, false)

    override fun onResume() {
        super.onResume()
        // Placed in onResume rather than onViewCreated, so coming back to the screen logs it
        // again.
        trackScreenView(ScreenName.SUBSCRIPTION_PURCHASE_SUCCESS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hidden each time the view is created; this fragment never turns it back on.
        setBottomBarVisible(visible = false)
        addBackPressCallback(ResultListener())

        binding.lottieView.setAnimations(2131951682, 2131951681)

        binding.button.setClickListener {
            closeFlow()
        }
    }
}
