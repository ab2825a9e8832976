package hu.jalbenex.core.util

import android.content.Context
import androidx.annotation.StringRes
import app.di.getTranslationByResId
import app.ext.getLanguageManager
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.CoreToast
import java.io.Serializable
import java.text.NumberFormat
import java.util.Locale

/** Amount formatting and payment error messages shared by the payment screens. Amounts are in minor units (1/100). */
object PaymentUtils {

    /** What an amount stands for; decides its unit suffix and sign. */
    enum class NumberType { Currency, Unit, UnitPrice, Discount }

    /** The data a pump's QR code carries. */
    data class QRData(val stationId: String, val pumpNumber: Int, val qrContent: String?) : Serializable

    /** A failure message to show as a toast once the screen that started the payment is back. */
    data class ErrorToastMessageWithReason(@StringRes val messageResId: Int, val reason: String?) : Serializable

    /** Payment failures the payment provider and the back end report, by their raw value. */
    enum class PaymentError(val rawValue: String, @StringRes val messageResId: Int, val domain: String) {
        REFUSED("Refused", R.string.payment_utils_error_refused, "payment"),
        PIN_MISMATCH("PIN mismatch", R.string.payment_utils_error_pin_mismatch, "pin"),
        NOT_ENOUGH_BALANCE("Not enough balance", R.string.payment_utils_error_not_enough_balance, "payment"),
        EXPIRED_CARD("Expired Card", R.string.payment_utils_error_expired_card, "card"),
        CANCELLED("Cancelled", R.string.payment_utils_error_cancelled, "payment"),
        UNKNOWN("Unknown", R.string.payment_utils_error_unknown, "payment");

        companion object {
            /** The error whose raw value the text is, or contains; [UNKNOWN] otherwise. */
            fun fromRawValue(value: String?): PaymentError =
                if (value == null) UNKNOWN
                else entries.firstOrNull { it != UNKNOWN && (value.equals(it.rawValue, true) || value.contains(it.rawValue, true)) }
                    ?: UNKNOWN

            fun from(value: String?) = fromRawValue(value)
            fun fromCode(value: String?) = fromRawValue(value)
            fun fromValue(value: String?) = fromRawValue(value)
            fun fromMessage(value: String?) = fromRawValue(value)
            fun getError(value: String?) = fromRawValue(value)
        }
    }

    @StringRes
    fun messageResId(error: PaymentError): Int = error.messageResId

    @StringRes
    fun getErrorRes(error: PaymentError): Int = error.messageResId

    @StringRes
    fun getErrorMessageRes(error: PaymentError): Int = error.messageResId

    /** The error as the code the toasts take: its message's string resource. */
    @StringRes
    fun toErrorCode(error: PaymentError): Int = error.messageResId

    fun getErrorDomain(error: PaymentError): String = error.domain

    /** The localized message for [paymentError]: the text of [errorRes], or the raw error when that has none. */
    fun getErrorMessage(context: Context, paymentError: String?, @StringRes errorRes: Int): String {
        val message = getTranslationByResId(errorRes, context, false)
        return if (message.isNullOrEmpty()) paymentError.orEmpty() else message
    }

    /** The localized text kept for [errorCode] in [domain] ("<domain>_<code>"), or the generic payment error. */
    fun mapToLocalizationString(context: Context, errorCode: String, domain: String?): String {
        val name = listOfNotNull(domain, errorCode).joinToString("_").lowercase(Locale.ROOT).replace(Regex("[^a-z0-9_]"), "_")
        val resId = context.resources.getIdentifier(name, "string", context.packageName)
        return getErrorMessage(context, errorCode, if (resId != 0) resId else PaymentError.fromRawValue(errorCode).messageResId)
    }

    /** The amount given in minor units as a plain number with two decimals, in the app's language. */
    fun convertIntToCurrency(amount: Long, context: Context): String =
        NumberFormat.getNumberInstance(context.getLanguageManager().getLocale()).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }.format(amount / 100.0)

    fun formatNumber(amount: Long, context: Context, type: NumberType): String = formatAmount(amount, context, type)

    fun formatPrice(amount: Long, context: Context, type: NumberType): String = formatAmount(amount, context, type)

    /** Formats an amount given in minor units: money in the app locale's currency, quantities in litres. */
    fun formatAmount(amount: Long, context: Context, type: NumberType): String {
        val money = NumberFormat.getCurrencyInstance(context.getLanguageManager().getLocale()).format(amount / 100.0)
        return when (type) {
            NumberType.Currency -> money
            NumberType.Unit -> context.getString(R.string.payment_utils_amount_unit, convertIntToCurrency(amount, context))
            NumberType.UnitPrice -> context.getString(R.string.payment_utils_amount_unit_price, money)
            NumberType.Discount -> context.getString(R.string.payment_utils_amount_discount, money)
        }
    }

    /** Shows [messageRes] on the screen's error toast. */
    fun showError(
        context: Context,
        analyticsManager: Any?,
        toast: CoreToast,
        @StringRes messageRes: Int,
        foregroundColor: String? = null,
        backgroundColor: String? = null
    ) {
        toast.showError(messageRes)
    }

    fun showErrorToast(
        context: Context,
        analyticsManager: Any?,
        toast: CoreToast,
        @StringRes messageRes: Int,
        foregroundColor: String? = null,
        backgroundColor: String? = null
    ) = showError(context, analyticsManager, toast, messageRes, foregroundColor, backgroundColor)

    fun showErrorMessage(
        context: Context,
        analyticsManager: Any?,
        toast: CoreToast,
        @StringRes messageRes: Int,
        foregroundColor: String? = null
    ) = showError(context, analyticsManager, toast, messageRes, foregroundColor, null)

    fun displayErrorToast(context: Context, analyticsManager: Any?, toast: CoreToast, @StringRes messageRes: Int) =
        showError(context, analyticsManager, toast, messageRes)

    fun showToast(context: Context, analyticsManager: Any?, toast: CoreToast, @StringRes messageRes: Int) =
        showError(context, analyticsManager, toast, messageRes)

    /** Shows the payment error: [errorCode] is the message's string resource; [message] and [error] are the provider's texts. */
    fun showPaymentError(
        context: Context,
        analyticsManager: Any?,
        toast: CoreToast,
        @StringRes errorCode: Int,
        message: String? = null,
        error: String? = null
    ) = showError(context, analyticsManager, toast, errorCode)
}
