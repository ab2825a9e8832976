package com.calbedex.android_sdk.shared

/**
 * Kind of story; a story without a type is stored as DEFAULT.
 */
enum class StoryType {
    DEFAULT,
    AD,
    CUSTOM_AD
}
