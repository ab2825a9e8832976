package app.biometric

/**
 * Callback for the biometric prompt that takes no action.
 */
class BiometricResetCallback(private val receiver: PinChangeViewModel) : (() -> Unit) {

    override fun invoke() = Unit
}
