/*
 * Five constants naming the flow behind an authentication; PinCreateData stores one as its source.
 */
package hu.jalbenex.core.domain.model.pap

enum class AuthenticationSource {
    PAYMENT_FLOW,
    ADD_NEW_PAYMENT_METHOD,
    SELECT_PAYMENT_METHOD,
    SETUP_FLOW,
    PIN_CHANGE,
}
