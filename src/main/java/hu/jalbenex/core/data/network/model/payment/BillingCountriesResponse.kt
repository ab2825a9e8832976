/*
 * JSON model for a billing country entry, with highlightedPart as mutable state set outside the
 * constructor.
 */
package hu.jalbenex.core.data.network.model.payment

import app.di.AutoLoginModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BillingCountriesResponse(
    val code: String,
    val copyKey: String,
    val isOptenReady: Boolean,
) : AutoLoginModel {

    var highlightedPart: String? = null
}
