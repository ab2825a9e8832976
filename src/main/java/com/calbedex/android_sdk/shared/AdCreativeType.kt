/*
 * Enumerates ad creative kinds, each carrying its lowercase string form.
 */
package com.calbedex.android_sdk.shared

enum class AdCreativeType(val value: String) {
    DISPLAY(value = "display"),
    VIDEO(value = "video")
}
