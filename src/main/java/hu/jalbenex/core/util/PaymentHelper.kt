package hu.jalbenex.core.util

import android.content.Context
import app.ext.getLanguageManager
import com.adyen.checkout.components.core.Amount
import java.util.Currency

/** Builds the payment provider's requests for the app's payment flows. */
class PaymentHelper(private val context: Context) {

    /** What a payment is for; decides how the provider's request is built. */
    enum class TypeOfPayment { FUELING, SAVE_CARD, SUBSCRIPTION }

    /** A zero amount in the currency of the app's country: what listing and saving cards ask the provider with. */
    fun getAmount(): Amount =
        Amount(currency = Currency.getInstance(context.getLanguageManager().getLocale()).currencyCode, value = 0L)
}
