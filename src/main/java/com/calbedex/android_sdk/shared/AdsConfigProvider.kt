/*
 * Enumerates ad configuration providers, each string value matching its constant name exactly.
 */
package com.calbedex.android_sdk.shared

enum class AdsConfigProvider(val value: String) {
    CYTEZO(value = "CYTEZO"),
    ADMANAGER(value = "ADMANAGER"),
    ADSENSE(value = "ADSENSE"),
    CUSTOM(value = "CUSTOM")
}
