/*
 * Same four provider names as Idp, but in a different order, so their ordinals differ.
 */
package hu.jalbenex.core.data.network.model.auth

enum class IdpType {
    NATIVE,
    GOOGLE,
    FACEBOOK,
    APPLE
}
