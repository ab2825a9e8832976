/*
 * Enumerates text alignments, covering both relative start/end and absolute left/right.
 */
package com.calbedex.android_sdk.shared

enum class TextAlign(val value: String) {
    CENTER("center"),
    START("start"),
    END("end"),
    LEFT("left"),
    RIGHT("right")
}
