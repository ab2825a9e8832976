/*
 * On click, opens the privacy policy gateway link through launch, passing the fragment's context,
 * a fixed resource id and shared-element options built from the privacy policy text view.
 */
package app.consents

import android.view.View
import app.di.launch
import app.ext.sharedElementOptions
import hu.jalbenex.core.databinding.FragmentConsentsBinding
import hu.jalbenex.core.ui.profile.consents.ConsentsFragment
import hu.jalbenex.core.util.GatewayLinkType

class PrivacyPolicyClickListener(val fragment: ConsentsFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val fragment = fragment
        val context = fragment.requireContext()
        val privacyPolicy = GatewayLinkType.PRIVACY_POLICY
        val resId = 2132017674
        // The cast throws ClassCastException if the fragment's binding is not a
        // FragmentConsentsBinding.
        val binding = fragment.binding as FragmentConsentsBinding
        val sharedElementOptions = fragment.sharedElementOptions(binding.privacyPolicyText)
        launch(context, privacyPolicy, resId, sharedElementOptions)
    }

}
