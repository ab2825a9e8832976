package utils

import android.content.Context
import app.di.MoneyFormatter

/** This amount (in the currency's main unit) with its currency, for the app's language. */
fun Long.formatAsMoney(currencyCode: String?, context: Context): String = MoneyFormatter.format(this, currencyCode, context)
