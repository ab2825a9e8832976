package com.calbedex.android_sdk.ui.theme

/**
 * value is the configuration text an alignment is matched against.
 */
enum class TitleAlign(val value: String) {
    LEFT("left"),
    CENTER("center"),
    RIGHT("right")
}
