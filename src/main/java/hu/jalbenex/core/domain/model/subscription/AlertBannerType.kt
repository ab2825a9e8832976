/*
 * Maps each subscription alert state to how it is shown in three places: a banner with its own
 * colours and icon, an error text on the edit screen with an optional link and highlight, and, for
 * one state, a warning at the bottom of the detail screen. By their colour and icon resources, the
 * entries fall into three styles: info, warning and error. Of the nullable fields, only
 * PAYMENT_FAILED sets the detail-screen ones, and only the two combined "waiting and missing"
 * states set a highlight.
 */
package hu.jalbenex.core.domain.model.subscription

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import hu.jalbenex.core.R

/**
 * The first six values are required. The trailing five default to null, so an entry given six
 * arguments has no link, no highlight and no detail-screen warning.
 */
enum class AlertBannerType(
    @ColorRes val backgroundColor: Int,
    @ColorRes val textColor: Int,
    @ColorRes val shadowColor: Int,
    @DrawableRes val iconResource: Int,
    @StringRes val textResource: Int,
    @StringRes val editScreenErrorTextResource: Int,
    @StringRes val editScreenTextLinkResource: Int? = null,
    @StringRes val editScreenErrorTextHighlightResource: Int? = null,
    @ColorRes val detailScreenBottomWarningTextColor: Int? = null,
    @DrawableRes val detailScreenBottomWarningIconResource: Int? = null,
    @StringRes val detailsScreenBottomWarningTextResource: Int? = null
) {
    /**
     * Error style with a retry-payment link. It is the only entry that also fills the
     * detail-screen bottom warning, which reuses the error text colour and the error icon.
     */
    PAYMENT_FAILED(
        R.color.subscription_alert_banner_error_background,
        R.color.subscription_alert_banner_error_text,
        R.color.subscription_alert_banner_error_shadow,
        R.drawable.ic_subscription_alert_error,
        R.string.subscription_alert_banner_payment_failed,
        R.string.subscription_edit_error_payment_failed,
        R.string.subscription_edit_error_link_retry_payment,
        detailScreenBottomWarningTextColor = R.color.subscription_alert_banner_error_text,
        detailScreenBottomWarningIconResource = R.drawable.ic_subscription_alert_error,
        detailsScreenBottomWarningTextResource = R.string.subscription_detail_payment_error
    ),
    /**
     * Warning style; its edit-screen link points to adding a payment method.
     */
    PAYMENT_INFORMATION_MISSING(
        R.color.subscription_alert_banner_warning_background,
        R.color.subscription_alert_banner_warning_text,
        R.color.subscription_alert_banner_warning_shadow,
        R.drawable.ic_subscription_alert_warning,
        R.string.subscription_alert_banner_payment_information_missing,
        R.string.subscription_edit_error_payment_information_missing,
        R.string.subscription_edit_error_link_add_payment_method
    ),
    /**
     * Warning style; its edit-screen link points to adding a billing address.
     */
    BILLING_ADDRESS_INFORMATION_MISSING(
        R.color.subscription_alert_banner_warning_background,
        R.color.subscription_alert_banner_warning_text,
        R.color.subscription_alert_banner_warning_shadow,
        R.drawable.ic_subscription_alert_warning,
        R.string.subscription_alert_banner_billing_address_information_missing,
        R.string.subscription_edit_error_billing_address_information_missing,
        R.string.subscription_edit_error_link_add_billing_address
    ),
    /**
     * Info style with no link. It shares its banner text with the retriable and non-retriable
     * entries after it, which differ from it only in style, edit text and link.
     */
    WAITING_FOR_PAYMENT(
        R.color.subscription_alert_banner_info_background,
        R.color.subscription_alert_banner_info_text,
        R.color.subscription_alert_banner_info_shadow,
        R.drawable.ic_subscription_alert_info,
        R.string.subscription_alert_banner_waiting_for_payment,
        R.string.subscription_edit_error_waiting_for_payment
    ),
    /**
     * Error style with the same retry-payment link that PAYMENT_FAILED uses.
     */
    WAITING_FOR_PAYMENT_RETRIABLE(
        R.color.subscription_alert_banner_error_background,
        R.color.subscription_alert_banner_error_text,
        R.color.subscription_alert_banner_error_shadow,
        R.drawable.ic_subscription_alert_error,
        R.string.subscription_alert_banner_waiting_for_payment,
        R.string.subscription_edit_error_waiting_for_payment_retriable,
        R.string.subscription_edit_error_link_retry_payment
    ),
    /**
     * Error style with no link, unlike the retriable state above.
     */
    WAITING_FOR_PAYMENT_NON_RETRIABLE(
        R.color.subscription_alert_banner_error_background,
        R.color.subscription_alert_banner_error_text,
        R.color.subscription_alert_banner_error_shadow,
        R.drawable.ic_subscription_alert_error,
        R.string.subscription_alert_banner_waiting_for_payment,
        R.string.subscription_edit_error_waiting_for_payment_non_retriable
    ),
    /**
     * Combines waiting for payment with a missing payment method. It uses the error style, the
     * banner text of PAYMENT_INFORMATION_MISSING, the add-payment-method link and a highlight
     * string for the edit text.
     */
    WAITING_FOR_PAYMENT_AND_PAYMENT_INFORMATION_MISSING(
        R.color.subscription_alert_banner_error_background,
        R.color.subscription_alert_banner_error_text,
        R.color.subscription_alert_banner_error_shadow,
        R.drawable.ic_subscription_alert_error,
        R.string.subscription_alert_banner_payment_information_missing,
        R.string.subscription_edit_error_waiting_for_payment_and_payment_information_missing,
        R.string.subscription_edit_error_link_add_payment_method,
        R.string.subscription_edit_error_highlight_payment_information
    ),
    /**
     * The billing-address counterpart of the entry above. It has the error style, the
     * missing-billing-address banner text, its own link and its own highlight.
     */
    WAITING_FOR_PAYMENT_AND_BILLING_ADDRESS_INFORMATION_MISSING(
        R.color.subscription_alert_banner_error_background,
        R.color.subscription_alert_banner_error_text,
        R.color.subscription_alert_banner_error_shadow,
        R.drawable.ic_subscription_alert_error,
        R.string.subscription_alert_banner_billing_address_information_missing,
        R.string.subscription_edit_error_waiting_for_payment_and_billing_address_information_missing,
        R.string.subscription_edit_error_link_add_billing_address,
        R.string.subscription_edit_error_highlight_billing_address
    ),
    /**
     * Info style with no link.
     */
    PROCESSING_PAYMENT(
        R.color.subscription_alert_banner_info_background,
        R.color.subscription_alert_banner_info_text,
        R.color.subscription_alert_banner_info_shadow,
        R.drawable.ic_subscription_alert_info,
        R.string.subscription_alert_banner_processing_payment,
        R.string.subscription_edit_error_processing_payment
    ),
    /**
     * Info style with no link, like PROCESSING_PAYMENT.
     */
    CANCELLED(
        R.color.subscription_alert_banner_info_background,
        R.color.subscription_alert_banner_info_text,
        R.color.subscription_alert_banner_info_shadow,
        R.drawable.ic_subscription_alert_info,
        R.string.subscription_alert_banner_cancelled,
        R.string.subscription_edit_error_cancelled
    )
}
