/*
 * Checks whether the device supports strong biometrics and runs a biometric prompt bound to a
 * given cipher. Callers check canAuthenticate, or one of its two aliases, before passing an
 * initialized cipher to authenticate. The prompt's outcome reaches the caller only through the
 * three lambdas, which run on the main thread because the prompt is given the main executor.
 */
package app.di

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import hu.jalbenex.core.domain.model.pap.biometricid.BiometricPromptScreenConfiguration
import javax.crypto.Cipher

/** Asks for the user's fingerprint (strong biometrics) to unlock the cipher that guards the payment PIN. */
class BiometricAuthenticationHelper(private val context: Context) {

    /**
     * True only when BIOMETRIC_STRONG hardware is present and at least one biometric is enrolled;
     * any other status, such as no hardware, nothing enrolled or an update required, gives false.
     */
    fun canAuthenticate(): Boolean =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) ==
            BiometricManager.BIOMETRIC_SUCCESS

    /**
     * Same answer as canAuthenticate, as is isBiometricAvailable below.
     */
    fun isAvailable(): Boolean = canAuthenticate()

    fun isBiometricAvailable(): Boolean = canAuthenticate()

    fun authenticate(
        fragment: Fragment,
        cipher: Cipher,
        onAuthenticationSucceeded: (BiometricPrompt.AuthenticationResult) -> Unit,
        onAuthenticationFailed: () -> Unit,
        onAuthenticationError: (Int, CharSequence) -> Unit,
        configuration: BiometricPromptScreenConfiguration
    ) {
        // onAuthenticationFailed is one rejected attempt while the prompt stays open;
        // onAuthenticationError ends the prompt, and a tap on the negative button also arrives
        // there.
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                onAuthenticationSucceeded(result)
            }

            override fun onAuthenticationFailed() {
                onAuthenticationFailed()
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                onAuthenticationError(errorCode, errString)
            }
        }
        // The texts come from the configuration's string resources; with only BIOMETRIC_STRONG
        // allowed, build() throws unless a negative button text is set.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getTranslationByResId(configuration.titleResource, context, false))
            .setSubtitle(getTranslationByResId(configuration.subtitleResource, context, false))
            .setNegativeButtonText(getTranslationByResId(configuration.negativeButtonResource, context, false))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()
        // Wrapping the cipher in a CryptoObject ties success to it: the result's cryptoObject
        // carries the cipher, now authorized for the key that requires user authentication.
        BiometricPrompt(fragment, ContextCompat.getMainExecutor(context), callback)
            .authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
    }
}
