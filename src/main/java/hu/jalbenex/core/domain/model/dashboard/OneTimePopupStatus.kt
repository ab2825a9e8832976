/*
 * Popup permission state, keeping UNKNOWN apart from an explicit allow or deny.
 */
package hu.jalbenex.core.domain.model.dashboard

enum class OneTimePopupStatus {
    UNKNOWN,
    ALLOWED,
    NOT_ALLOWED
}
