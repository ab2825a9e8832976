/*
 * Holds an invoice URL, which Moshi reads and writes through InvoiceJsonAdapter.
 */
package hu.jalbenex.core.domain.model.pap.transactionhistory

import com.squareup.moshi.JsonClass
import app.di.AutoLoginModel

@JsonClass(generateAdapter = true)
data class Invoice(val url: String) : AutoLoginModel
