/*
 * Stores StoryTextPosition as its value string. Reading lowercases the stored string before
 * matching it, and a string that matches nothing gives null.
 */
package app.converter

import com.calbedex.android_sdk.shared.StoryTextPosition

class StoryTextPositionConverter {
    fun fromStoryTextPosition(position: StoryTextPosition?): String? = position?.value

    fun toStoryTextPosition(value: String?): StoryTextPosition? =
        StoryTextPosition.values().firstOrNull { it.value == value?.lowercase() }
}
