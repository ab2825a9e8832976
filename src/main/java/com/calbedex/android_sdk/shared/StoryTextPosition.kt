/*
 * Enumerates story text placements, each with a lowercase string value.
 */
package com.calbedex.android_sdk.shared

enum class StoryTextPosition(val value: String) {
    UNDEFINED("undefined"),
    INLINE("inline"),
    OUTSIDE_RIGHT("outside_right")
}
