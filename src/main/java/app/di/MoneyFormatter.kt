package app.di

import android.content.Context
import java.text.NumberFormat
import java.util.Currency

/** Formats an amount (in the currency's main unit) with its currency, for the app's language. */
object MoneyFormatter {
    @JvmStatic
    fun format(amount: Long, currencyCode: String?, context: Context): String {
        val format = NumberFormat.getCurrencyInstance(getLocale(context))
        currencyCode?.let { code ->
            runCatching { Currency.getInstance(code) }.getOrNull()?.let {
                format.currency = it
                format.maximumFractionDigits = it.defaultFractionDigits.coerceAtLeast(0)
            }
        }
        format.minimumFractionDigits = 0
        return format.format(amount)
    }
}
