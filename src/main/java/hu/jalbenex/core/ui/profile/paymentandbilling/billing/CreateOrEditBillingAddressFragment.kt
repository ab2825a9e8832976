/*
 * Drives a screen for adding or editing a billing address, reading its action, source and any
 * existing address from navigation arguments. On view creation it fills the form and seeds the
 * presenter's blank, current and pending addresses. renderViewState starts the country load while
 * the country list is empty, shows the loading overlay, and on a saved result publishes it and
 * navigates away by source. handleEvent hides spinners, clears fields, shows error toasts or
 * restores the edited country. onBindViewModel sends the collected form to the presenter once
 * every field validates.
 */
package hu.jalbenex.core.ui.profile.paymentandbilling.billing

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.billing.address.BaseBillingAddressFragment
import app.billing.address.BillingAddressPresenter2 as BillingAddressPresenter
import app.billing.address.BillingAddressSaved
import app.billing.address.BillingAddressViewModel
import app.billing.address.BillingAddressViewState
import app.billing.address.CreateOrEditBillingAddressFragmentArgs
import app.billing.address.IdleViewState
import app.billing.address.loadAddressList
import app.billing.address.loadBillingAddress
import app.billing.address.saveBillingAddress
import app.billing.address.LoadingViewState
import app.ui.binding.BillingAddressBinding
import app.ext.getLocalizedString
import app.ext.getLocalizedStringByKey
import app.ext.setResult
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.billingaddress.AddBillingAddressSource
import hu.jalbenex.core.domain.model.pap.billingaddress.BillingAddressAction
import hu.jalbenex.core.util.PaymentUtils
import mvi.UiEvent
import mvi.getViewModel
import navigation.navigate

class CreateOrEditBillingAddressFragment : BaseBillingAddressFragment<BillingAddressViewState, BillingAddressPresenter>() {

    /**
     * Routes the error code through PaymentUtils with the presenter's analytics manager and the
     * binding's error toast view; the last argument is always null here.
     */
    private fun showErrorToast(fragment: CreateOrEditBillingAddressFragment, errorCode: Int) {
        PaymentUtils.showError(
            fragment.requireContext(),
            fragment.viewModel.analyticsManager,
            (fragment.binding as BillingAddressBinding).errorToast,
            errorCode,
            null
        )

    }

    /**
     * Each branch hides the overlay or country spinner it concerns before acting, so no spinner
     * stays up after the event; unmatched events go to the base class.
     */
    override fun handleEvent(event: UiEvent) {
        when (event) {
            is BillingAddressViewModel.LoadingState -> {
                (binding as BillingAddressBinding).loadingView.root.visibility = View.GONE
                // This branch and ClearedState both empty the form and then show an error toast,
                // differing only in the resource id passed.
                clearFields()
                showErrorToast(this, 2132018600)
            }
            is BillingAddressViewModel.ClearedState -> {
                (binding as BillingAddressBinding).loadingView.root.visibility = View.GONE
                clearFields()
                showErrorToast(this, 2132018601)
            }
            is BillingAddressViewModel.DismissedState -> {
                (binding as BillingAddressBinding).loadingView.root.visibility = View.GONE
                // Marks the company data as prefilled before updateVisibility(false) refreshes the
                // shown fields.
                isCompanyPrefilled = true
                updateVisibility(false)
            }
            is BillingAddressViewModel.BillingCountriesReady -> {
                (binding as BillingAddressBinding).countryLoadingAnimation.visibility = View.GONE
                // With no address argument or no matching code this is null, and the empty
                // country's key is shown instead.
                val country = viewModel.countries.firstOrNull {
                    it.code == args.billingAddressData?.countryCode
                }
                val countryName = country?.copyKey ?: viewModel.emptyCountry.copyKey
                (binding as BillingAddressBinding).autocompleteField.setAutocompleteText(this.getLocalizedStringByKey(countryName))
                // Only adding re-enables the country field that IdleViewState disabled while
                // loading; this handler leaves it disabled for an edit.
                if (args.action == BillingAddressAction.EDIT) {
                    // An edited address keeps its country selected
                    viewModel.selectedCountry = viewModel.countries.first {
                        it.code == args.billingAddressData?.countryCode
                    }
                    updateVisibility(false)
                } else {
                    (binding as BillingAddressBinding).autocompleteField.isEnabled = true
                }
            }
            is BillingAddressPresenter.ErrorEffect ->  {
                (binding as BillingAddressBinding).loadingView.root.visibility = View.GONE
                showErrorToast(this, 2132018771)
            }
            is BillingAddressViewModel.RetryState -> {
                (binding as BillingAddressBinding).countryLoadingAnimation.visibility = View.GONE
                // Only the country spinner is hidden here, so the country field keeps whatever
                // enabled state IdleViewState gave it.
                showErrorToast(this, 2132018556)
            }
            else -> super.handleEvent(event)
        }
    }

    override fun createViewModel(): BillingAddressPresenter {
        return getViewModel(BillingAddressPresenter::class)
    }

    override fun renderViewState(viewState: BillingAddressViewState) {
        when (viewState) {
            is IdleViewState -> {
                // Countries are fetched only when none are loaded yet
                if (viewModel.countries.isEmpty()) {
                    (binding as BillingAddressBinding).autocompleteField.isEnabled = false
                    (binding as BillingAddressBinding).countryLoadingAnimation.visibility = View.VISIBLE
                    // The field stays disabled and the spinner visible until BillingCountriesReady
                    // or RetryState hides the spinner.
                    viewModel.launchExclusive {
                        viewModel.loadAddressList()
                    }
                }
            }
            is LoadingViewState ->
                (binding as BillingAddressBinding).loadingView.root.visibility = View.VISIBLE
            is BillingAddressSaved -> {
                // Publishes the saved data under this key before navigating away.
                this.setResult(
                    "KEY_PAYMENT_AND_BILLING_SAVE_RESULT",
                    viewState.data,
                    null
                )
                // Only PAYMENT and PROFILE are handled, each navigating with its own action id.
                when(args.source) {
                    AddBillingAddressSource.PAYMENT -> navigate(
                        R.id.backToPaymentAndBillingAfterSave,
                        findNavController(),
                        null
                    )
                    AddBillingAddressSource.PROFILE -> {
                        navigate(
                            R.id.backToProfileAfterSavePaymentAddress,
                            findNavController(),
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * For an edited address with isAutoValidate set, this is true exactly when the address's
     * country code equals the empty country's code; with a null address, null is compared to that
     * code. Other cases use the base rule.
     */
    override val isOptenReady: Boolean
        get() = when {
            args.action == BillingAddressAction.EDIT && isAutoValidate ->
                args.billingAddressData?.countryCode == viewModel.emptyCountry.code
             else -> super.isOptenReady
        }

    override fun onBindViewModel() {
        // Nothing is sent unless every field validates. ADD collects the form with a null id; EDIT
        // reuses the existing address's id, and with no address data nothing is launched.
        if (validateAll()) {
            when (args.action) {
                BillingAddressAction.ADD -> viewModel.launchExclusive {
                    viewModel.loadBillingAddress(collectBillingAddress(null))
                }
                BillingAddressAction.EDIT -> args.billingAddressData?.let {
                    viewModel.launchExclusive {
                        viewModel.saveBillingAddress(collectBillingAddress(it.id))
                    }
                }
            }
        }
    }

    /**
     * Read lazily from the fragment's arguments on first access.
     */
    val args: CreateOrEditBillingAddressFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a saved address the hint text is replaced by a localized string.
        if (!args.hasBillingAddressSaved) {
            (binding as BillingAddressBinding).hintText.text =
                this.getLocalizedString(
                    2132018553,
                    false
                )
        }
        // With no saved address the new one becomes primary; otherwise it takes the passed
        // address's primary flag, false when that address or flag is absent.
        isPrimaryAddress = if (args.hasBillingAddressSaved) {
            args.billingAddressData?.primaryBillingAddress == true
        } else {
            true
        }
        fillFields(args.billingAddressData)
        // The email goes into all three presenter addresses before one of them may be replaced
        // wholesale below by the passed address.
        viewModel.blankAddress.email = args.billingAddressData?.email
        viewModel.currentAddress.email = args.billingAddressData?.email
        viewModel.pendingAddress.email = args.billingAddressData?.email
        args.billingAddressData?.let {
            when {
                // A business address goes to currentAddress when isOptenReady holds, otherwise to
                // pendingAddress; any other address, including a null isBusinessBillingAddress,
                // becomes blankAddress.
                it.isBusinessBillingAddress == true && isOptenReady -> {
                    viewModel.currentAddress = it
                }
                it.isBusinessBillingAddress == true -> {
                    viewModel.pendingAddress = it
                }
                else -> {
                    viewModel.blankAddress = it
                }
            }
        }
    }
}
