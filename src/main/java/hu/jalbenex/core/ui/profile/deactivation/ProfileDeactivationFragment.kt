/*
 * Shows the account deactivation screen and drives it from ProfileDeactivationViewModel. Tapping
 * deactivate ends in the view model emitting one of two events. While the call runs, the view
 * model's state switches to EmptyCustomerState, and render maps that to a visible loading overlay.
 * The success event publishes a result and navigates back. The failure event keeps the user on the
 * screen with an error toast.
 */
package hu.jalbenex.core.ui.profile.deactivation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.core.CoreApplication
import app.di.ThemeAttributeResolver
import app.ext.LinkAction
import app.ext.getLocalizedString
import app.ext.highlightText
import app.ext.setBottomBarVisible
import app.ext.setResult
import base.BaseFragment
import click.bindClickListener
import customer.CancelClickListener
import customer.CustomerState
import customer.DefaultCustomerState
import customer.DeactivateClickListener
import customer.EmptyCustomerState
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentProfileDeactivationBinding
import hu.jalbenex.core.util.GatewayLinkType
import mvi.UiEvent
import mvi.Variant
import mvi.ViewModelFactoryProvider

class ProfileDeactivationFragment : BaseFragment<FragmentProfileDeactivationBinding, CustomerState, ProfileDeactivationViewModel>(FragmentProfileDeactivationBinding::bind) {

    override val layoutId: Int
        get() = R.layout.fragment_profile_deactivation

    /**
     * The variant is fixed to Default, so the view model always comes from this fragment's own
     * ViewModelStore. It lives as long as the fragment, across configuration changes.
     */
    override fun createViewModel(): ProfileDeactivationViewModel {
        val variant: Variant = Variant.Default
        // The view model factory is only available through the CoreApplication's component
        val coreApplication = context?.applicationContext as? CoreApplication
        // This throws IllegalStateException if the fragment has no context or the application is
        // not a CoreApplication, so it must only be called while attached.
        val factory = coreApplication?.appComponent()?.viewModelFactory()
            ?: throw IllegalStateException(
                "${ViewModelFactoryProvider::class.simpleName} should not be used without an Application that inherits from CoreApplication"
            )
        return when (variant) {
            Variant.Default -> ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[ProfileDeactivationViewModel::class.java]
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * EmptyCustomerState is used here as the loading state, so it shows the overlay, and
     * DefaultCustomerState hides it.
     */
    override fun render(state: CustomerState) {
        when (state) {
            DefaultCustomerState -> binding.loadingView.root.visibility = View.GONE
            EmptyCustomerState -> binding.loadingView.root.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.deactivateButton.bindClickListener(DeactivateClickListener(this))
        binding.cancelText.bindClickListener(CancelClickListener(this))
        // The localized highlight substring is colored with the theme's linkTextColor attribute
        // and tied to the terms and conditions link. description4 does the same for the privacy
        // policy.
        binding.description3.highlightText(
            highlighted = getLocalizedString(R.string.deactivation_description3_highlight, false),
            true,
            ThemeAttributeResolver.resolveColor(requireContext(), R.attr.linkTextColor),
            linkAction = LinkAction(GatewayLinkType.TERMS_AND_CONDITIONS, R.string.deactivation_description3_highlight)
        )
        binding.description4.highlightText(
            highlighted = getLocalizedString(R.string.deactivation_description4_highlight, false),
            true,
            ThemeAttributeResolver.resolveColor(requireContext(), R.attr.linkTextColor),
            linkAction = LinkAction(GatewayLinkType.PRIVACY_POLICY, R.string.deactivation_description4_highlight)
        )

        setBottomBarVisible(false)
    }

    override fun onEvent(event: UiEvent) {
        super.onEvent(event)
        when (event) {
            ProfileDeactivationViewModel.DeactivationSucceededEvent -> {
                // The result is set before leaving, so the previous screen can read "successful"
                // under this key once this one is popped.
                setResult("KEY_SUCCESSFUL_DEACTIVATION_RESULT", "successful", null)
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            ProfileDeactivationViewModel.DeactivationFailedEvent -> {
                // The overlay is hidden here as well as through render, so the failure toast is
                // not covered by the loader.
                binding.loadingView.root.visibility = View.GONE
                binding.toast.show(R.string.error_happened, null, null)
            }
        }
    }
}
