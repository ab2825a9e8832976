/*
 * Shows a subscription for editing, with its price, renewal date, an optional alert banner, the
 * stored payment method and the billing address, and lets the user pick another card or address.
 * onViewCreated copies the navigation argument into the view model, draws the subscription and
 * registers result observers. renderViewState then reacts to view model states: InitialState
 * starts the billing data job, FullScreenLoadingState shows the overlay, and
 * PaymentAndBillingDataReady fills both sections and redraws the subscription. handleEvent covers
 * one-off events (load error, cancellation success, updated subscription), and Navigator opens
 * this screen with a SubscriptionItem.
 */
package hu.jalbenex.core.ui.subscription.subscriptionDetail.edit

import actions.BillingAddressResultAction
import actions.CancellationResultAction
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.core.CoreApplication
import base.BaseFragment
import clicks.setOnSafeClickListener
import app.ui.binding.SubscriptionEditBinding
import app.subscription.AlertBannerClickListener
import app.subscription.EditSubscriptionFragmentArgs
import app.subscription.EditSubscriptionUiState
import app.subscription.EditSubscriptionViewModel
import app.subscription.FullScreenLoadingState
import app.subscription.InitialState
import app.subscription.LoadBillingDataJob
import app.subscription.PaymentAndBillingDataReady
import editsubscription.PaymentMethodResultAction
import app.ext.getFormattedString
import app.ext.highlightText
import app.ext.navigateIfNotSelf
import app.ext.observeResult
import app.ext.openScreen
import app.ext.prepareSharedElement
import app.ext.setBottomBarVisible
import app.ext.setOutline
import app.ext.setResult
import app.ext.strikeThrough
import app.ext.trackScreenView
import app.di.createDateFormat
import app.di.MoneyFormatter.format as formatPrice
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.pap.selectbillingaddress.FlowType
import hu.jalbenex.core.ui.pap.selectbillingaddress.SelectBillingAddressData
import hu.jalbenex.core.ui.pap.selectbillingaddress.SelectBillingAddressFragment
import hu.jalbenex.core.ui.pap.selectstoredcard.SelectStoredCardData
import hu.jalbenex.core.ui.rewards.RewardsData
import java.io.Serializable
import java.util.Date
import listeners.InfoButtonClickAction
import mvi.BaseViewModel
import mvi.MviView
import mvi.UiEvent
import mvi.Variant
import ui.outline.CircleOutlineProvider

/**
 * The binding is created with SubscriptionEditBinding::bind from the layout named by layoutId, and
 * the view state and view model types tie this screen to EditSubscriptionViewModel.
 */
class EditSubscriptionFragment :
    BaseFragment<SubscriptionEditBinding, EditSubscriptionUiState, EditSubscriptionViewModel>(SubscriptionEditBinding::bind) {

    override val layoutId: Int
        get() = R.layout.subscription_edit

    /**
     * Takes the view model factory from the CoreApplication component and throws
     * IllegalStateException when the application is not a CoreApplication or yields no factory.
     */
    override fun createViewModel(): EditSubscriptionViewModel {
        val variant = Variant.Default
        val application = context?.applicationContext as? CoreApplication
        val factory = application?.component()?.viewModelFactory()
            ?: throw IllegalStateException(
                "${MviView::class.simpleName} should not be used without an Application that inherits from CoreApplication"
            )
        // Only the Default variant is handled; any other value would throw
        // NoWhenBranchMatchedException.
        if (variant != Variant.Default) {
            throw NoWhenBranchMatchedException()
        }
        // Scoped to this fragment's viewModelStore, so repeated calls and configuration changes
        // get the same instance.
        return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[EditSubscriptionViewModel::class.java]
    }

    override fun renderViewState(viewState: EditSubscriptionUiState) {
        when (viewState) {
            is InitialState -> {
                // The first render starts LoadBillingDataJob with the view model instead of
                // drawing anything.
                viewModel.launch(LoadBillingDataJob(viewModel))
            }
            is PaymentAndBillingDataReady -> {
                // Once data is ready the full-screen overlay is hidden; FullScreenLoadingState is
                // the only branch that shows it again.
                binding.fullScreenLoadingView.root.isVisible = false
                val paymentInfo = viewState.paymentInfo
                val hasPaymentId = paymentInfo.hasPaymentMethodId
                val isPaymentMethodLoaded = paymentInfo.isLoaded
                val paymentMethod = paymentInfo.paymentMethod
                // Label and "use another" button appear as soon as loading finishes, while the
                // filled and empty containers exclude each other. For example, loaded with an id
                // but a null method shows the empty container and hides the filled one; before
                // loading, all four stay hidden.
                binding.paymentMethodLabel.isVisible = isPaymentMethodLoaded
                binding.paymentMethodContainer.isVisible =
                    isPaymentMethodLoaded && hasPaymentId && paymentMethod != null
                binding.paymentMethodEmptyContainer.isVisible =
                    isPaymentMethodLoaded && (!hasPaymentId || paymentMethod == null)
                binding.useAnotherPaymentMethodButton.isVisible = isPaymentMethodLoaded
                // Card details are bound only when a method exists; otherwise the views keep
                // whatever they showed before.
                if (paymentMethod != null) {
                    binding.paymentMethodIcon.setImageResource(paymentMethod.getBrandIcon())
                    binding.maskedCardNumber.text = paymentMethod.getMaskedCardNumber(requireContext())
                    binding.expiryDate.text = paymentMethod.getExpiryDate(requireContext())
                }

                val billingAddressInfo = viewState.billingAddressInfo
                val hasBillingAddressId = billingAddressInfo.hasBillingAddressId
                val isBillingAddressLoaded = billingAddressInfo.isLoaded
                val billingAddressData = billingAddressInfo.billingAddressData
                // Billing address visibility follows the same rules as the payment method: loaded,
                // id present and data non-null shows the filled container, any gap shows the empty
                // one.
                binding.billingAddressLabel.isVisible = isBillingAddressLoaded
                binding.billingAddressContainer.isVisible =
                    isBillingAddressLoaded && hasBillingAddressId && billingAddressData != null
                binding.billingAddressEmptyContainer.isVisible =
                    isBillingAddressLoaded && (!hasBillingAddressId || billingAddressData == null)
                binding.useAnotherAddressButton.isVisible = isBillingAddressLoaded
                if (billingAddressData != null) {
                    binding.billingAddressIcon.setImageResource(billingAddressData.icon)
                    binding.billingAddressName.text = billingAddressData.nameToDisplay
                    binding.billingAddressDetail.text = billingAddressData.addressDetailMultilineText
                }

                // Redrawn here as well as in onViewCreated, so banner, price and click listeners
                // are refreshed after each data load.
                updateSubscriptionView()
            }
            is FullScreenLoadingState -> {
                binding.fullScreenLoadingView.root.isVisible = true
            }
        }
    }

    @SuppressLint("UseCompatTextViewDrawableApis")
    fun updateSubscriptionView() {
        val subscriptionItem = viewModel.subscription
        val instance = subscriptionItem.subscriptionInstance ?: return

        val alertBanner = instance.alertBanner

        // The banner supplies background tint, icon, text colour and text, and the link row reuses
        // the text colour for its text and drawable tint.
        if (alertBanner != null) {
            binding.subscriptionDetailErrorContainer.isVisible = true
            binding.subscriptionDetailErrorContainer.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), alertBanner.backgroundColor)
            binding.subscriptionDetailErrorIcon.setImageResource(alertBanner.iconResource)
            binding.subscriptionDetailErrorText.setTextColor(
                requireContext().getColor(alertBanner.textColor)
            )
            binding.subscriptionDetailErrorText.setTextRemote(alertBanner.editScreenErrorTextResource)
            // The link row is shown only when the banner has a link resource.
            binding.subscriptionDetailErrorContainerTextLink.isVisible =
                alertBanner.editScreenTextLinkResource !=
                        null

            // Set highlighted text span
            val textHighlightRemote = alertBanner.editScreenErrorTextHighlightResource
            // A highlight resource, when present, turns part of the error text into a highlighted
            // link.
            if (textHighlightRemote != null) {
                binding.subscriptionDetailErrorText.makeHighlightedLink(textHighlightRemote)
            }

            val linkResource = alertBanner.editScreenTextLinkResource
            if (linkResource != null) {
                binding.subscriptionDetailErrorContainerTextLink.setTextRemote(linkResource)
                binding.subscriptionDetailErrorContainerTextLink.setTextColor(
                    requireContext().getColor(alertBanner.textColor)
                )
                binding.subscriptionDetailErrorContainerTextLink.compoundDrawableTintList =
                    ContextCompat.getColorStateList(requireContext(), alertBanner.textColor)
            }

            // The listener is attached whether or not the link row is visible.
            binding.subscriptionDetailErrorContainerTextLink.setOnSafeClickListener(
                AlertBannerClickListener(this, alertBanner)
            )
        } else {
            binding.subscriptionDetailErrorContainer.isVisible = false
        }

        val column = binding.subscriptionDetailContainer
        // Without a banner the default shadow colour and normal outline are used; a banner
        // switches the outline to its large form and uses the banner's shadow colour.
        val shadowColor = alertBanner?.shadowColor ?: R.color.color_codeToBranch_shadow
        column.outlineProvider =
            CircleOutlineProvider(column.context).apply {
                if (alertBanner != null) {
                    useLargeOutline()
                }
            }
        // Ambient and spot shadow colours exist only from API 28, so older devices keep the system
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val color = column.context.getColor(shadowColor)
            column.outlineAmbientShadowColor = color
            column.outlineSpotShadowColor = color
        }

        binding.subscriptionTitle.text = subscriptionItem.title
        val priceText: String =
            formatPrice(subscriptionItem.price, subscriptionItem.currency, requireContext())
        val discountedPriceText: String? =
            subscriptionItem.discountedPrice?.let {
                formatPrice(it.toLong(), subscriptionItem.currency, requireContext())
            }

        // The struck-through original price appears only during the intro period and when a
        // discounted price exists. For example, price 1000 with discountedPrice 500 in the intro
        // period shows 500 as current and 1000 struck through; outside the intro period, current
        // shows 1000 even if a discount is set.
        val shouldDisplayOriginalPrice =
            subscriptionItem.isIntroPeriod() && discountedPriceText != null
        binding.originalPrice.isVisible = shouldDisplayOriginalPrice
        if (shouldDisplayOriginalPrice) {
            binding.currentPrice.text = discountedPriceText
            binding.originalPrice.text = priceText
            binding.originalPrice.strikeThrough()
        } else {
            binding.currentPrice.text = priceText
        }

        // Outlines and button listeners are set on every call, so each redraw rebinds them.
        binding.paymentMethodContainer.setOutline()
        binding.useAnotherPaymentMethodButton.setOnSafeClickListener {
            openStoredCardSelection()
        }
        binding.billingAddressContainer.setOutline()
        binding.useAnotherAddressButton.setOnSafeClickListener {
            openBillingAddressSelection()
        }

        // The timestamp is converted to Long milliseconds, wrapped in a Date and formatted with
        // the UTC medium-date pattern. "NULL" is used when no renewal date exists or the formatter
        // returns null.
        val renewalDate =
            instance.nextRenewalDate?.let { timestamp ->
                createDateFormat(requireContext(), R.string.dateFormat_utcMediumDate)
                    .format(Date(timestamp.toLong())) ?: "NULL"
            } ?: "NULL"

        val string = getFormattedString(R.string.subscriptionDetail_automaticallyRenewDate, renewalDate)
        binding.automaticallyRenewText.text = string
        // The same renewalDate string is both inserted into the sentence and highlighted, so the
        // two must stay identical.
        binding.automaticallyRenewText.highlightText(renewalDate, true)

        binding.infoButton.setOnSafeClickListener(InfoButtonClickAction(this, 1))
    }

    /**
     * Passes the view model's billing addresses, or an empty list when it has none, with a
     * Subscription flow type carrying the current subscription.
     */
    fun openBillingAddressSelection() {
        SelectBillingAddressFragment.SelectBillingAddressNavigator.navigate(
            this,
            SelectBillingAddressData(
                viewModel.billingAddresses ?: emptyList(),
                FlowType.Subscription(true, viewModel.subscription)
            ),
            null
        )
    }

    fun openStoredCardSelection() {
        // The card selection screen gets the stored cards, or an empty list, plus a Subscription
        // flow type carrying the current subscription.
        val data = SelectStoredCardData(
            viewModel.storedCards ?: emptyList(),
            FlowType.Subscription(true, viewModel.subscription)
        )
        val navController = findNavController()
        val bundle = Bundle()
        // Stored under "data" as Parcelable when possible, otherwise as Serializable; a type
        // implementing neither throws UnsupportedOperationException before navigation.
        if (Parcelable::class.java.isAssignableFrom(SelectStoredCardData::class.java)) {
            bundle.putParcelable("data", data as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(SelectStoredCardData::class.java)) {
                throw UnsupportedOperationException(
                    SelectStoredCardData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("data", data as Serializable)
        }
        // navigateIfNotSelf is given the destination id, the bundle and two nulls.
        navController.navigateIfNotSelf(R.id.subscriptions_dest_selectStoredCard, bundle, null, null)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen view is tracked and the cancellation result observer
        // registered again each time the screen returns to the foreground.
        trackScreenView(ScreenName.SUBSCRIPTION_EDIT)

        observeResult("KEY_SUBSCRIPTION_CANCELLATION_REQUEST", CancellationResultAction(this, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareSharedElement(view)
        setBottomBarVisible(true)
        // NavArgsLazy reads EditSubscriptionFragmentArgs on first access, and .value is read right
        // away, so the subscription argument is parsed here.
        val args = NavArgsLazy(
            EditSubscriptionFragmentArgs::class,
            EditSubscriptionFragmentSetInitialSubscriptionFromArgsInlinedNavArgsClosure(this)
        )
        // Must precede updateSubscriptionView, which reads the subscription this call sets.
        viewModel.setInitialSubscription(args.value.subscription)
        updateSubscriptionView()
        // Results from the address and card selection screens arrive through these keys and are
        // handled by the given actions.
        observeResult("KEY_BILLING_ADDRESS_LIST_UPDATED", BillingAddressResultAction(this, 1))
        observeResult("KEY_SELECT_PAYMENT_METHOD_RESULT", PaymentMethodResultAction(this))
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            is EditSubscriptionViewModel.LoadError -> {
                // Load failures appear only as a toast with the internal error string; the current
                // views are left unchanged.
                binding.coreToast.show(R.string.system_internalError, null, null)
            }
            is EditSubscriptionViewModel.CancellationSuccessful -> {
                // RewardsData opens at the subscriptions start destination and goes under
                // "rewardsData". If it were neither Parcelable nor Serializable, the bundle would
                // stay empty instead of throwing, unlike the other navigation helpers.
                val lastSubscriptionRenewal = RewardsData(startDestination = "START_DESTINATION_SUBSCRIPTIONS")
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(RewardsData::class.java)) {
                    bundle.putParcelable("rewardsData", lastSubscriptionRenewal as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RewardsData::class.java)) {
                    bundle.putSerializable("rewardsData", lastSubscriptionRenewal as Serializable)
                }
                openScreen(
                    R.id.action_editSubscription_to_subscriptionCancelationSuccess,
                    args = bundle
                )
            }
            is EditSubscriptionViewModel.UpdatedSubscription -> {
                // Publishes the view model's current subscription under
                // KEY_UPDATED_SUBSCRIPTION_ON_EDIT as a result for the previous screen.
                setResult("KEY_UPDATED_SUBSCRIPTION_ON_EDIT", viewModel.subscription, null)
            }
        }
    }

    /**
     * Callable as Navigator(fragment, item). It stores the item under "subscription" as Parcelable
     * or Serializable, throws UnsupportedOperationException for other types, and navigates only if
     * the current destination is not already this one.
     */
    object Navigator {

        operator fun invoke(source: Fragment, subscriptionItem: SubscriptionItem) {
            val navController = source.findNavController()
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
                bundle.putParcelable("subscription", subscriptionItem as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
                    throw UnsupportedOperationException(
                        SubscriptionItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("subscription", subscriptionItem as Serializable)
            }
            navController.navigateIfNotSelf(R.id.subscriptions_dest_edit, bundle, null, null)
        }
    }
}
