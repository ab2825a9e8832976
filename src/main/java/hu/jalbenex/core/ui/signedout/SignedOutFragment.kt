/*
 * Shows the signed-out screen. It inflates its layout, binds it through SignedOutFragmentBinder,
 * records a screen view on every resume and wires the cancel button to a NavigationClickListener.
 */
package hu.jalbenex.core.ui.signedout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import clicks.onClick
import app.ui.binding.CancelButtonBinding
import base.BaseBindingFragment
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import listener.NavigationClickListener

class SignedOutFragment : BaseBindingFragment<CancelButtonBinding>(SignedOutFragmentBinder.BINDER) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false so the fragment machinery, not the inflater, adds the view to its
        // container.
        return inflater.inflate(R.layout.fragment_signed_out, container, false)
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.SIGNED_OUT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is used only here, after super.onViewCreated, which comes after the view exists.
        binding.cancelButton.onClick(NavigationClickListener(this, 1))
    }
}
