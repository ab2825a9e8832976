// Stand-in for Google Play services' com.google.android.gms.auth.api.identity.BeginSignInRequest and its options.
package identityrequest

/**
 * Holds a One Tap sign-in request's options as plain immutable values, with no builder or
 * defaults.
 */
class SignInRequest(
    val passwordOptions: PasswordOptions,
    val idTokenOptions: IdTokenOptions,
    val sessionId: String?,
    val autoSelectEnabled: Boolean,
    val theme: Int,
    val passkeyOptions: PasskeyOptions,
    val passkeyJsonOptions: PasskeyJsonOptions,
    val preferImmediatelyAvailableCredentials: Boolean
) {
    class PasswordOptions(val supported: Boolean)

    class IdTokenOptions(
        val supported: Boolean,
        val serverClientId: String?,
        val nonce: String?,
        val filterByAuthorizedAccounts: Boolean,
        val linkedServiceId: String?,
        val idTokenDepositionScopes: List<String>?,
        val requestVerifiedPhoneNumber: Boolean
    )

    class PasskeyOptions(val challenge: ByteArray?, val supported: Boolean, val rpId: String?)

    class PasskeyJsonOptions(val supported: Boolean, val requestJson: String?)
}
