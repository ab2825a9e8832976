package util

import android.content.Context
import app.di.getLocale
import java.text.NumberFormat
import java.util.Currency

/** This amount as a price in [currency] (an ISO 4217 code), in the app's language; a plain number without a currency. */
fun Long.format(currency: String?, context: Context): String {
    val locale = getLocale(context)
    val knownCurrency = currency?.let { runCatching { Currency.getInstance(it) }.getOrNull() }
        ?: return NumberFormat.getNumberInstance(locale).format(this)
    return NumberFormat.getCurrencyInstance(locale).apply {
        this.currency = knownCurrency
        maximumFractionDigits = 0
    }.format(this)
}
