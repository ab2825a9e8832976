/*
 * Enumerates widget content filters, each with a lowercase string value.
 */
package com.calbedex.android_sdk.shared

enum class CyteZoWidgetContentType(val value: String) {
    LIKED("liked"),
    BOOKMARKED("bookmarked"),
    ALL("all")
}
