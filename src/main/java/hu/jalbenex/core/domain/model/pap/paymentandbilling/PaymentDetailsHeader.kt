/*
 * Sealed base for headers that carry only a title resource id.
 */
package hu.jalbenex.core.domain.model.pap.paymentandbilling

import app.di.AutoLoginModel

sealed class PaymentDetailsHeader(
    val titleResource: Int
) : AutoLoginModel
