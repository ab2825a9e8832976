/*
 * Enumerates five widget experience types, with no associated string values.
 */
package com.calbedex.android_sdk.shared

enum class WidgetExperienceType {
    STORY,
    SHORTS,
    CAROUSEL,
    SWIPE,
    SWIPE_TAP
}
