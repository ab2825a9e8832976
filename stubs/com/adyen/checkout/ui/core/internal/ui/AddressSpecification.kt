// Stand-in for Adyen Checkout's AddressSpecification (com.adyen.checkout:ui-core), not served by Maven Central here.
package com.adyen.checkout.ui.core.internal.ui

enum class AddressSpecification {
    BR, CA, GB, US, DEFAULT;

    companion object {
        @JvmStatic
        fun fromString(countryCode: String?): AddressSpecification =
            values().firstOrNull { it.name == countryCode } ?: DEFAULT
    }
}
