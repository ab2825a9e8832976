/*
 * Enumerates URL presentation options, each string value equal to its constant name.
 */
package com.calbedex.android_sdk.shared

enum class CyteZoURLPresentationBehaviour(val value: String) {
    IN_APP_BROWSER("IN_APP_BROWSER"),
    EXTERNAL_BROWSER("EXTERNAL_BROWSER")
}
