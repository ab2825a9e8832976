/*
 * Reports that biometric authentication was turned on, with profile or setup as the place it
 * happened.
 */
package hu.jalbenex.core.util.analytics.event.payment

import app.analytics2.VisibilityEvent

class PapBiometricAuthenticationAddedEvent(val location: Location) : VisibilityEvent("pap_biometric_authentication_added") {

    @Suppress("EnumEntryName")
    enum class Location { profile, setup }

    override fun getParameters(): Map<String, Any?> = mapOf("location" to location.name)
}
