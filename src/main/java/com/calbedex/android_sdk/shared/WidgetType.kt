/*
 * Enumerates widget layouts, carousel or grid, each with a lowercase string.
 */
package com.calbedex.android_sdk.shared

enum class WidgetType(val value: String) {
    CAROUSEL("carousel"),
    GRID("grid"),
}
