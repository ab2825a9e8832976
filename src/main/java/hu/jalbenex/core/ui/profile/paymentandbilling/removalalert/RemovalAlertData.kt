/*
 * Serializable navigation payload pairing removal alert texts with an optional id.
 */
package hu.jalbenex.core.ui.profile.paymentandbilling.removalalert

import java.io.Serializable

data class RemovalAlertData(
    val screenConfig: RemovalAlertScreenConfig,
    val id: String?
) : Serializable
