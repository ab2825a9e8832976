/*
 * Sealed base for buttons that pair a title resource id with a click callback.
 */
package hu.jalbenex.core.domain.model.pap.paymentandbilling

import app.di.AutoLoginModel

sealed class PaymentDetailsButton(
    val titleResource: Int,
    val onClick: () -> Unit
) : AutoLoginModel
