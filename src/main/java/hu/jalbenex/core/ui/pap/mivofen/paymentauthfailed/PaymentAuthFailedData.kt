/*
 * Serializable dialog arguments: the error text, its screen config and the screen that is tracked
 * again on dismiss.
 */
package hu.jalbenex.core.ui.pap.mivofen.paymentauthfailed

import hu.jalbenex.core.domain.model.ScreenName
import java.io.Serializable

data class PaymentAuthFailedData(
    val errorString: String,
    val screenConfig: PaymentAuthFailedScreenConfig,
    val previousScreenName: ScreenName
): Serializable
