package com.calbedex.android_sdk.shared

enum class WidgetExperienceType {
    STORY,
    SHORTS
}
