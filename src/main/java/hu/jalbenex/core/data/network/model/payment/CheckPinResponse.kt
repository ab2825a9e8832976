/*
 * PIN check result, where isBlocked and attemptsLeft are nullable and allowed is not.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckPinResponse(
    val allowed: Boolean,
    val isBlocked: Boolean?,
    val attemptsLeft: Int?
)
