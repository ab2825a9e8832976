/*
 * Identity providers that IdpSignUpInDto can name in its idp field.
 */
package hu.jalbenex.core.data.network.model.auth

enum class Idp {
    GOOGLE,
    FACEBOOK,
    APPLE,
    NATIVE
}
