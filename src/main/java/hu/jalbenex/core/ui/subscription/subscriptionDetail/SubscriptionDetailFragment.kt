/*
 * Shows the details of one subscription and sends the user on to the purchase, billing-address,
 * payment and edit flows. The base fragment calls render() for view states and handleEvent() for
 * one-off events. Both redraw through showSubscription, which reads the item and its
 * subscriptionInstance.alertBanner to choose texts, colours, shadows, visibility and click
 * listeners. onViewCreated seeds the view model from the navigation arguments only while it has no
 * subscription yet, so results from the setup and edit flows can replace the subscription without
 * being overwritten. Navigator.open packs an item into a bundle and starts this screen with a
 * shared-element transition.
 */
package hu.jalbenex.core.ui.subscription.subscriptionDetail

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.core.CoreApplication
import base.BaseFragment
import clicks.bind
import com.bumptech.glide.Glide
import databinding.FragmentSubscriptionDetailBinding
import app.subscription.clicks.SubscriptionDetailIdle
import app.subscription.clicks.SubscriptionLoading
import app.subscription.clicks.PopUpToNavOptions
import app.subscription.clicks.SubscriptionClickListener
import app.subscription.clicks.SubscriptionDetailFragmentArgs
import app.subscription.clicks.SubscriptionDetailNavigation
import app.subscription.clicks.SubscriptionEditClickListener
import app.subscription.clicks.SubscriptionInstanceClickListener
import app.subscription.clicks.SubscriptionItemEditClickListener
import app.subscription.clicks.SubscriptionPayClickListener
import app.subscription.clicks.ResultMapper
import app.ext.observeResult
import app.ext.getFormattedString
import app.ext.getLocalizedString
import app.ext.highlightText
import extensions.initView
import app.ext.navigateWithBundle
import app.ext.navigateIfNotSelf
import app.ext.setBottomBarVisible
import app.ext.strikeThrough
import app.ext.trackScreenView
import app.di.MoneyFormatter
import app.di.createDateFormat
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.subscription.AlertBannerType
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.pap.selectbillingaddress.FlowType
import hu.jalbenex.core.ui.pap.selectbillingaddress.SelectBillingAddressData
import hu.jalbenex.core.ui.pap.selectbillingaddress.SelectBillingAddressFragment
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationData
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationFragment
import hu.jalbenex.core.ui.subscription.purchaseflow.welcome.PurchaseFlowWelcomeData
import hu.jalbenex.core.util.PaymentUtils
import java.io.Serializable
import java.util.Date
import mvi.UiEvent
import mvi.Variant
import ui.outline.CircleOutlineProvider
import androidx.navigation.navOptions

/**
 * Declared open with final overrides, so a subclass can add members but cannot change layout,
 * rendering, event handling or view-model creation; the binding comes from
 * FragmentSubscriptionDetailBinding::bind on the inflated view.
 */
open class SubscriptionDetailFragment : BaseFragment<FragmentSubscriptionDetailBinding, SubscriptionDetailNavigation, SubscriptionDetailViewModel>(FragmentSubscriptionDetailBinding::bind) {

    /**
     * The layout resource that the constructor's bind function is applied to.
     */
    final override val layoutId: Int
        get() = R.layout.fragment_subscription_detail

    /**
     * Reacts to three event types: two touch only the overlay and toast, the billing-address event
     * picks a purchase route, and Done redraws from the view model's current subscription.
     */
    final override fun handleEvent(event: UiEvent) {
        when (event) {
            is SubscriptionDetailViewModel.Loading -> {
                binding.loadingView.root.isVisible = false
                binding.toast.show(R.string.generic_error, null, null)
            }

            is SubscriptionDetailViewModel.BillingAddressDataReady -> {
                // A missing loyalty response counts as no active subscription, so until it arrives
                // the user is sent into the welcome flow.
                val hasActiveSubscription = viewModel.loyaltyResponse.value?.hasActiveSubscription == true
                if (hasActiveSubscription) {
                    // Two or more addresses open the selection screen with pop-up-to options; one
                    // or zero go straight to confirmation with the list unchanged. For example,
                    // two addresses open the selection screen, while an empty list reaches
                    // confirmation as an empty list.
                    if (event.billingAddressList.size > 1) {
                        SelectBillingAddressFragment.SelectBillingAddressNavigator.navigate(
                            this,
                            SelectBillingAddressData(
                                event.billingAddressList,
                                FlowType.Subscription(false, viewModel.subscription),
                            ),
                            navOptions(PopUpToNavOptions()),
                        )
                    } else {
                        PurchaseFlowConfirmationFragment.Navigator.navigate(
                            this,
                            PurchaseFlowConfirmationData(
                                viewModel.subscription,
                                event.billingAddressList,
                            ),
                            null,
                        )
                    }
                } else {
                    val data = PurchaseFlowWelcomeData(viewModel.subscription, event.billingAddressList)
                    val navController = findNavController()
                    val bundle = Bundle()
                    // The check runs on the class, not the instance, so its outcome is the same
                    // every time. The data is stored under "data" as Parcelable, or else as
                    // Serializable; if it is neither, the exception is thrown before any
                    // navigation happens.
                    if (Parcelable::class.java.isAssignableFrom(PurchaseFlowWelcomeData::class.java)) {
                        bundle.putParcelable("data", data as Parcelable)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(PurchaseFlowWelcomeData::class.java)) {
                            throw UnsupportedOperationException(
                                PurchaseFlowWelcomeData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                            )
                        }
                        bundle.putSerializable("data", data as Serializable)
                    }
                    // Navigates with the welcome action, passing only the bundle built above.
                    navController.navigateIfNotSelf(R.id.action_to_purchaseFlowWelcomeFragment, bundle, null, null)
                }
            }

            is SubscriptionDetailViewModel.Done -> showSubscription(viewModel.subscription)
        }
    }

    /**
     * Idle hides the overlay and redraws the subscription. Loading only shows the overlay and
     * leaves the content already drawn underneath it.
     */
    final override fun render(viewState: SubscriptionDetailNavigation) {
        when (viewState) {
            is SubscriptionDetailIdle -> {
                binding.loadingView.root.isVisible = false
                showSubscription(viewModel.subscription)
            }

            is SubscriptionLoading -> {
                binding.loadingView.root.isVisible = true
            }
        }
    }

    /**
     * Lint's hardcoded-text warning is suppressed for the whole method.
     */
    @SuppressLint("SetTextI18n")
    fun showSubscription(subscriptionDetails: SubscriptionItem) {
        // The heading wording depends only on whether the item is already subscribed.
        binding.titleLeft.setTextResource(if (subscriptionDetails.isSubscribed) R.string.subscription_heading_subscribed else R.string.subscription_heading)
        Glide.with(requireContext()).load(subscriptionDetails.imagePrimary)
            .into(binding.image)
        binding.name.text = subscriptionDetails.title
        binding.description.text = subscriptionDetails.localDescription

        // Shows the discounted price when there is one, otherwise the regular price, in the item's
        // currency. For example, a null discountedPrice with price 1990 displays 1990 formatted by
        // MoneyFormatter.
        binding.currentPriceText.text = getFormattedString(
            R.string.subscription_list_item_pricePerMonth,
            MoneyFormatter.format(
                subscriptionDetails.discountedPrice ?: subscriptionDetails.price,
                subscriptionDetails.currency,
                requireContext(),
            ),
        )

        // The text to highlight is the per-month template filled with an empty amount and trimmed,
        // so it is the template's fixed wording without the number.
        binding.currentPriceText.highlightText(
            highlighted = getFormattedString(R.string.subscription_list_item_pricePerMonth, "").trim(),
            bold = false,
            colorRes = R.color.price_highlight,
            textStyle = R.style.Typo_H6_Bold,
        )

        // The banner, shadow and later the banner styling are read from viewModel.subscription
        // rather than from the parameter; every call shown passes viewModel.subscription, so the
        // two agree.
        val alertBanner = viewModel.subscription.subscriptionInstance?.alertBanner
        val contentContainer = binding.contentContainer

        // Uses the banner's own shadow colour, or the default shadow colour when there is no
        // banner.
        val shadowColor = alertBanner?.shadowColor ?: R.color.scis_shadow_default

        val customShadow = CircleOutlineProvider(contentContainer.context)
        // Any banner, whatever its type, switches the container to the larger outline.
        if (alertBanner != null) {
            customShadow.useLargeOutline()
        }

        contentContainer.outlineProvider = customShadow

        // The outline shadow colour setters exist only from API 28 (Android P); on older devices
        // the platform's default shadow colour stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val color = contentContainer.context.getColor(shadowColor)
            contentContainer.outlineAmbientShadowColor = color
            contentContainer.outlineSpotShadowColor = color
        }

        // During the intro period the regular price is shown struck through beside the intro price
        // block.
        if (subscriptionDetails.isIntroPeriod()) {
            binding.normalPriceFrame.isVisible = true
            binding.normalPriceText.text = MoneyFormatter.format(
                subscriptionDetails.price,
                subscriptionDetails.currency,
                requireContext(),
            )
            binding.normalPriceText.strikeThrough()
            binding.introPriceContainer.isVisible = true

            // The intro details (usage count, discounted price and time frame) appear only for a
            // limited instance.
            if (!subscriptionDetails.isSubscriptionInstanceUnlimited()) {
                binding.introContent.isVisible = !subscriptionDetails.isSubscriptionInstanceUnlimited()
                // A null reusability leaves the intro content text null instead of formatting a
                // count.
                binding.introContent.text = subscriptionDetails.reusability?.let { getFormattedString(R.string.subscription_detail_usages, it) }
                // A missing discounted price formats as 0, and a missing time frame as 0 in the
                // next line.
                binding.discountedPrice.text = MoneyFormatter.format(subscriptionDetails.discountedPrice ?: 0L, subscriptionDetails.currency, requireContext())
                binding.discountedPriceTimeFrame.text = getFormattedString(R.string.subscription_detail_for_discounted_price_time_frame, subscriptionDetails.discountedPriceTimeFrame ?: 0)
                binding.normalPrice.isVisible = true
                binding.normalPriceValue.isVisible = true
                binding.normalPriceValue.text = MoneyFormatter.format(subscriptionDetails.price, subscriptionDetails.currency, requireContext())
                binding.normalPriceValue.strikeThrough()
            }
        } else {
            // Outside the intro period the package price is shown at full price, using the
            // currency of viewModel.subscription.
            binding.packageContainer.isVisible = true
            binding.packagePrice.text =
                MoneyFormatter.format(subscriptionDetails.price, viewModel.subscription.currency, requireContext())

            // The package usage count is shown only for a limited instance; a null reusability
            // sets the text to null.
            if (!subscriptionDetails.isSubscriptionInstanceUnlimited()) {
                binding.packageContent.isVisible = true
                binding.packageContent.text =
                    subscriptionDetails.reusability?.let { getFormattedString(R.string.subscription_detail_usages, it) }
            }
        }

        // An unlimited instance shows the per-voucher fair-usage limit, or null text when no
        // voucher definition or limit exists. A limited instance shows the fixed events-left
        // string.
        binding.maximumFairUsageTextView.text = if (subscriptionDetails.isSubscriptionInstanceUnlimited()) {
            subscriptionDetails.voucherDefinition?.fairUsageLimit?.let {
                getFormattedString(R.string.exchange_dialog_perVoucherLimit, it)
            }
        } else {
            getLocalizedString(R.string.exchange_dialog_eventsLeft, false)
        }

        // The unused-usage note is shown only for limited instances.
        binding.unusedInfo.isVisible = !subscriptionDetails.isSubscriptionInstanceUnlimited()
        // The period-ended label needs the flag to be explicitly true; a null instance or flag
        // hides it.
        binding.introPeriodEnded.isVisible = viewModel.subscription.subscriptionInstance?.showIsPeriodEndedLabel == true

        // Everything up to the matching else applies only to items the user is already subscribed
        // to.
        if (subscriptionDetails.isSubscribed) {
            binding.subscriptionInfoLabel.isVisible = true
            // nextRenewalDate is turned into a Long and read as epoch milliseconds. Without an
            // instance or renewal date the string is empty, and the templates below are filled
            // with "".
            val subscribedDate = subscriptionDetails.subscriptionInstance?.nextRenewalDate?.let {
                val date = Date(it.toLong())
                createDateFormat(requireContext(), R.string.buy_date_format).format(date)
            }.orEmpty()
            // Missing billing or payment data gives the missing-data wording, a cancelled
            // subscription hides the label, and any other banner, including none, gives the
            // regular renewal wording.
            when (subscriptionDetails.subscriptionInstance?.alertBanner) {
                AlertBannerType.BILLING_ADDRESS_INFORMATION_MISSING,
                AlertBannerType.PAYMENT_INFORMATION_MISSING,
                -> {
                    binding.subscriptionInfoLabel.text = getFormattedString(R.string.subscription_detail_info_label_missing_data, subscribedDate)
                    binding.subscriptionInfoLabel.highlightText(
                        highlighted = getFormattedString(R.string.subscription_detail_info_label_missing_data_highlight, subscribedDate),
                        bold = true,
                    )
                }

                AlertBannerType.CANCELLED -> {
                    binding.subscriptionInfoLabel.isVisible = false
                }

                else -> {
                    binding.subscriptionInfoLabel.text = getFormattedString(R.string.subscription_detail_info_label_buy, subscribedDate)
                    binding.subscriptionInfoLabel.highlightText(
                        highlighted = getFormattedString(R.string.subscription_detail_info_label_buy_highlight, subscribedDate),
                        bold = true,
                    )
                }
            }

            // Clearing first means repeated calls to showSubscription do not stack icons from
            // earlier renders. Icons are drawn only when reusability is above 1 and the
            // remaining-usage count is present.
            binding.usageContainer.removeAllViews()
            if (subscriptionDetails.reusability?.let { it > 1 } == true) {
                subscriptionDetails.subscriptionInstance?.remainingUsagesOnLatestVoucher?.let {
                    binding.name.gravity = Gravity.CENTER
                    showUsageIcons(
                        subscriptionDetails.reusability?.toInt() ?: 0,
                        subscriptionDetails.usedCouponCount,
                        subscriptionDetails.subscriptionInstance!!.remainingUsagesOnLatestVoucher!!,
                    )
                }
            }

            // The container is cleared again here, so the usage display left on screen is the one
            // from this pass. It adds a text-only summary when reusability is above 20.
            binding.usageContainer.removeAllViews()
            if (subscriptionDetails.reusability?.let { it > 1 } == true) {
                subscriptionDetails.subscriptionInstance?.remainingUsagesOnLatestVoucher?.let {
                    binding.name.gravity = Gravity.CENTER
                    // Above 20 usages a text summary replaces the icon row. For example,
                    // reusability 30 with 1 used picks the singular strings and shows 29
                    // remaining; 35 used shows 0 remaining, because maxOf clamps the negative
                    // result.
                    if (subscriptionDetails.reusability?.let { n -> n > 20 } == true) {
                        val maxNumberOfUsages = subscriptionDetails.reusability?.toInt() ?: 0
                        val numberOfUsedCoupons: Int = subscriptionDetails.usedCouponCount

                        binding.usageOver20.isVisible = true
                        binding.usageLabel.isVisible = false
                        binding.usageOver20Remaining.isVisible = true
                        binding.usageOver20.text = getFormattedString(
                            if (numberOfUsedCoupons == 1) {
                                R.string.subscription_detail_usages_info_label_single_20_limit
                            } else {
                                R.string.subscription_detail_usages_info_label_20_limit
                            },
                            numberOfUsedCoupons,
                            maxNumberOfUsages,
                        )
                        binding.usageOver20.highlightText(
                            highlighted = if (numberOfUsedCoupons == 1) {
                                getLocalizedString(R.string.subscription_detail_info_label_highlight_single_20_limit, false)
                            } else {
                                getLocalizedString(R.string.subscription_detail_info_label_highlight_20_limit, false)
                            },
                            bold = true,
                        )
                        binding.usageOver20Remaining.text = getFormattedString(
                            R.string.subscription_detail_info_label_remaining_20_limit,
                            maxOf(0, maxNumberOfUsages - numberOfUsedCoupons),
                        )
                    } else {
                        showUsageIcons(
                            subscriptionDetails.reusability?.toInt() ?: 0,
                            subscriptionDetails.usedCouponCount,
                            subscriptionDetails.subscriptionInstance!!.remainingUsagesOnLatestVoucher!!,
                        )
                    }
                }
            }

            // Default state: visible, enabled only when the instance has at least one redeem item,
            // and clicks go to SubscriptionClickListener. The branches below may restyle the
            // button, re-enable it, hide it or replace the listener.
            binding.subscribeButton.isVisible = true
            binding.subscribeButton.isEnabled = subscriptionDetails.subscriptionInstance?.redeemItems?.isNotEmpty() == true
            binding.subscribeButton.bind(SubscriptionClickListener(this, subscriptionDetails))
            val buttonAlertBanner = subscriptionDetails.subscriptionInstance?.alertBanner
            // Payment-related banners turn the button orange and enable it whatever the redeem
            // items are. They also replace the click listener with the edit listener, and only the
            // billing-address variant gets the billing-address label.
            when (buttonAlertBanner) {
                AlertBannerType.WAITING_FOR_PAYMENT,
                AlertBannerType.WAITING_FOR_PAYMENT_AND_PAYMENT_INFORMATION_MISSING,
                AlertBannerType.WAITING_FOR_PAYMENT_AND_BILLING_ADDRESS_INFORMATION_MISSING,
                AlertBannerType.WAITING_FOR_PAYMENT_RETRIABLE,
                AlertBannerType.WAITING_FOR_PAYMENT_NON_RETRIABLE,
                AlertBannerType.PAYMENT_FAILED,
                -> {
                    binding.subscribeButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.button_orange)
                    binding.subscribeButton.isEnabled = true
                    binding.subscribeButton.setTextRemote(
                        if (buttonAlertBanner == AlertBannerType.WAITING_FOR_PAYMENT_AND_BILLING_ADDRESS_INFORMATION_MISSING) {
                            R.string.subscription_detail_bottom_button_label_billing_address
                        } else {
                            R.string.subscription_detail_bottom_button_label_payment
                        },
                    )
                    binding.subscribeButton.bind(SubscriptionEditClickListener(this, subscriptionDetails))
                }

                // While payment is processing, the button is hidden entirely.
                AlertBannerType.PROCESSING_PAYMENT -> {
                    binding.subscribeButton.isVisible = false
                }

                else -> {
                    binding.subscribeButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.button_cyan)
                    binding.subscribeButton.setTextRemote(R.string.subscription_detail_bottom_button_label)
                }
            }

            // The edit link defaults to SubscriptionItemEditClickListener. Only the cancelled case
            // swaps in SubscriptionInstanceClickListener, paired with the renew label.
            binding.editSubscription.isVisible = true
            binding.editSubscription.bind(SubscriptionItemEditClickListener(this, subscriptionDetails))
            when (subscriptionDetails.subscriptionInstance?.alertBanner) {
                AlertBannerType.BILLING_ADDRESS_INFORMATION_MISSING -> {
                    binding.editSubscription.setTextRemote(R.string.billing_information)
                    binding.editSubscription.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.cyan_darker))
                }

                AlertBannerType.PAYMENT_INFORMATION_MISSING -> {
                    binding.editSubscription.setTextRemote(R.string.payment_information)
                    binding.editSubscription.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.cyan_darker))
                }

                AlertBannerType.CANCELLED -> {
                    binding.editSubscription.setTextRemote(R.string.subscription_detail_action_renew)
                    binding.editSubscription.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.cyan_darkest))
                    binding.editSubscription.bind(SubscriptionInstanceClickListener(this, subscriptionDetails))
                }

                // In every payment-related state, including processing, the edit link is hidden.
                AlertBannerType.WAITING_FOR_PAYMENT,
                AlertBannerType.WAITING_FOR_PAYMENT_AND_PAYMENT_INFORMATION_MISSING,
                AlertBannerType.WAITING_FOR_PAYMENT_AND_BILLING_ADDRESS_INFORMATION_MISSING,
                AlertBannerType.WAITING_FOR_PAYMENT_RETRIABLE,
                AlertBannerType.WAITING_FOR_PAYMENT_NON_RETRIABLE,
                AlertBannerType.PAYMENT_FAILED,
                AlertBannerType.PROCESSING_PAYMENT,
                -> {
                    binding.editSubscription.isVisible = false
                }

                else -> {
                    binding.editSubscription.setTextRemote(R.string.subscription_detail_action_edit_subscription)
                    binding.editSubscription.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.cyan_darkest))
                }
            }

            val warningAlertBanner = subscriptionDetails.subscriptionInstance?.alertBanner
            // The warning starts hidden on each render and becomes visible only when a branch
            // calls showWarningBanner.
            binding.warning.isVisible = false
            when (warningAlertBanner) {
                AlertBannerType.WAITING_FOR_PAYMENT,
                AlertBannerType.WAITING_FOR_PAYMENT_RETRIABLE,
                AlertBannerType.WAITING_FOR_PAYMENT_NON_RETRIABLE,
                -> {
                    // With an error code, the text comes from PaymentUtils, which maps the code to
                    // an error domain and then to a localized string; without one, the generic
                    // payment-error text is used.
                    val errorCode = viewModel.subscription.subscriptionInstance?.errorCode
                    binding.errorText.text = if (errorCode != null) {
                        val domain = PaymentUtils.getErrorDomain(PaymentUtils.PaymentError.fromRawValue(errorCode))
                        PaymentUtils.mapToLocalizationString(requireContext(), errorCode, domain)
                    } else {
                        getLocalizedString(R.string.subscription_detail_payment_error, false)
                    }
                    // The warning banner is shown only when the banner type defines both a text
                    // colour and an icon.
                    if (warningAlertBanner.detailScreenBottomWarningTextColor != null && warningAlertBanner.detailScreenBottomWarningIconResource != null) {
                        showWarningBanner(
                            warningAlertBanner.detailScreenBottomWarningIconResource,
                            warningAlertBanner.detailScreenBottomWarningTextColor,
                        )
                    }
                }

                // If PAYMENT_FAILED has no text resource, errorText keeps whatever text it already
                // had.
                AlertBannerType.PAYMENT_FAILED -> {
                    warningAlertBanner.detailsScreenBottomWarningTextResource?.let {
                        binding.errorText.text = getLocalizedString(it, false)
                    }
                    if (warningAlertBanner.detailScreenBottomWarningTextColor != null && warningAlertBanner.detailScreenBottomWarningIconResource != null) {
                        showWarningBanner(
                            warningAlertBanner.detailScreenBottomWarningIconResource,
                            warningAlertBanner.detailScreenBottomWarningTextColor,
                        )
                    }
                }

                else -> {
                    // Any other banner, or none, shows the warning only when the text, icon and
                    // colour are all defined; otherwise the warning stays hidden.
                    if (warningAlertBanner?.detailsScreenBottomWarningTextResource != null &&
                        warningAlertBanner.detailScreenBottomWarningIconResource != null &&
                        warningAlertBanner.detailScreenBottomWarningTextColor != null
                    ) {
                        binding.errorText.setTextRemote(warningAlertBanner.detailsScreenBottomWarningTextResource)
                        showWarningBanner(
                            warningAlertBanner.detailScreenBottomWarningIconResource,
                            warningAlertBanner.detailScreenBottomWarningTextColor,
                        )
                    }
                }
            }
        } else {
            // Non subscribed subscription
            binding.subscribeButton.bind(SubscriptionPayClickListener(binding.subscribeButton, this))
        }

        // This value holds the alert banner itself. The container is visible exactly when a banner
        // exists.
        val backGroundColor = viewModel.subscription.subscriptionInstance?.alertBanner
        binding.errorTextContainer.isVisible = backGroundColor != null
        if (backGroundColor != null) {
            binding.errorTextContainer.backgroundTintList = ContextCompat.getColorStateList(requireContext(), backGroundColor.backgroundColor)
            // The banner supplies the tint, text, text colour and icon; the icon goes in the start
            // slot, and 0 for the other slots means no drawable there.
            binding.globalSubscriptionBanner.setTextRemote(backGroundColor.textResource)
            binding.globalSubscriptionBanner.setTextColor(ContextCompat.getColorStateList(requireContext(), backGroundColor.textColor))
            binding.globalSubscriptionBanner.setCompoundDrawablesWithIntrinsicBounds(backGroundColor.iconResource, 0, 0, 0)
        }
    }

    /**
     * Draws a label and one icon per possible usage. It does not clear the container, so callers
     * clear it first.
     */
    fun showUsageIcons(
        maxNumberOfUsages: Int,
        numberOfUsedCoupons: Int,
        remainingUsagesOnLatestVoucher: Int,
    ) {
        binding.usageContainer.isVisible = true

        binding.usageLabel.isVisible = true
        binding.usageLabel.text = getFormattedString(
            when {
                // More than one remaining usage uses the plural label, exactly one the singular,
                // and zero or a negative count the none label.
                remainingUsagesOnLatestVoucher > 1 -> R.string.subscription_detail_usages_info_label_multiple
                remainingUsagesOnLatestVoucher == 1 -> R.string.subscription_detail_usages_info_label_single
                else -> R.string.subscription_detail_usages_info_label_none
            },
            remainingUsagesOnLatestVoucher,
        )

        // The count is highlighted only when usages remain; the none label has no highlight.
        if (remainingUsagesOnLatestVoucher > 0) {
            binding.usageLabel.highlightText(
                highlighted = getFormattedString(
                    if (remainingUsagesOnLatestVoucher > 1) R.string.subscription_detail_info_label_highlight_multiple else R.string.subscription_detail_info_label_highlight_single,
                    remainingUsagesOnLatestVoucher,
                ),
                bold = true,
            )
        }

        // The first numberOfUsedCoupons icons show as used and the rest as unused. For example,
        // max 5 with 2 used gives 2 used and 3 unused icons; a max of 0 makes the range 1..0
        // empty, so no icons are drawn.
        for (i in 1..maxNumberOfUsages) {
            // Inflating with attachToRoot false takes layout params from the container but leaves
            // adding the view to the explicit addView below.
            val icon = layoutInflater.inflate(
                R.layout.view_item_coupon_icon,
                binding.usageContainer,
                false,
            )
            icon.setBackgroundResource(if (i <= numberOfUsedCoupons) R.drawable.ic_voucher_used else R.drawable.ic_voucher_unused)
            binding.usageContainer.addView(icon)
        }
    }

    /**
     * Makes the warning visible and applies the colour and icon; the text must already be set by
     * the caller.
     */
    fun showWarningBanner(@DrawableRes icon: Int, @ColorRes fontColor: Int) {
        binding.warning.isVisible = true
        binding.errorText.setTextColor(ContextCompat.getColorStateList(requireContext(), fontColor))
        binding.errorIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), icon))
    }

    /**
     * Requires the application to be a CoreApplication that provides a view-model factory. Because
     * the provider is keyed on this fragment's viewModelStore, later calls get the same instance
     * while that store lives.
     */
    final override fun createViewModel(): SubscriptionDetailViewModel {
        val variant: Variant = Variant.Default
        val application = context?.applicationContext as? CoreApplication
        val factory = application?.appComponent()?.viewModelFactory()
        if (factory != null) {
            // The variant is fixed to Default here, so the else branch is reached only if that
            // value changes.
            return when (variant) {
                Variant.Default -> ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[SubscriptionDetailViewModel::class.java]
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Thrown when the context is null, the application is not a CoreApplication, or no factory
        // is available.
        throw IllegalStateException(
            "${SubscriptionDetailFragment::class.simpleName} should not be used without an Application that inherits from CoreApplication",
        )
    }

    final override fun onResume() {
        super.onResume()
        // The screen view is tracked on every resume, not only the first display.
        trackScreenView(ScreenName.SUBSCRIPTION_DETAILS)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)

        // The bottom bar is made visible each time the view is created.
        setBottomBarVisible(true)

        // The arguments are resolved once, at this point, through NavArgsLazy with the supplied
        // closure.
        val args = NavArgsLazy(
            SubscriptionDetailFragmentArgs::class,
            SubscriptionDetailFragmentSetInitialSubscriptionFromArgsInlinedNavArgsClosure(this),
        ).value

        // Only the first subscription from the arguments is kept, later updates come from the view model
        val subscription = args.subscription
        // Both fields are set together on first use; after that, recreating the view keeps the
        // view model's current subscription, which the edit result may have updated.
        if (viewModel.initialSubscription == null) {
            viewModel.initialSubscription = subscription
            viewModel.subscription = subscription
        }

        // Registers listeners for two result keys: one for the setup flow and one for a
        // subscription updated by editing.
        observeResult(
            "SETUP_FLOW_RESULT",
            callback = ResultHandler(this),
        )

        observeResult<Any>("KEY_UPDATED_SUBSCRIPTION_ON_EDIT") { ResultMapper(this, 0)(it) }
    }

    /**
     * Entry point for opening this screen from another fragment.
     */
    object Navigator {
        fun open(source: Fragment, subscriptionItem: SubscriptionItem, sharedElementView: View) {
            val bundle = Bundle()
            // The same class-level check as for the welcome data: the item is stored under
            // "subscription" as Parcelable, or else as Serializable, and anything else throws
            // before navigating.
            if (Parcelable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
                bundle.putParcelable("subscription", subscriptionItem as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(SubscriptionItem::class.java)) {
                    throw UnsupportedOperationException(
                        SubscriptionItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                bundle.putSerializable("subscription", subscriptionItem as Serializable)
            }
            // Navigates with the detail action, passing the shared element view and the transition
            // name resource for the animation.
            source.navigateWithBundle(
                R.id.action_to_subscriptionDetailFragment,
                sharedElementView,
                bundle,
                null,
                R.string.transition_subscription_detail,
            )
        }
    }
}
