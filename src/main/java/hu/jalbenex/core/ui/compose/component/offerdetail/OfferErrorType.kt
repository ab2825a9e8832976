/*
 * Names the two offer error cases: invalid or expired, and already used.
 */
package hu.jalbenex.core.ui.compose.component.offerdetail

enum class OfferErrorType {
    INVALID_OR_EXPIRED,
    ALREADY_USED,
}
