/*
 * Enumerates three scopes for applying a user's audio change to stories.
 */
package com.calbedex.android_sdk.shared

enum class StoryAudioBehaviour {
    APPLY_LAST_USER_CHANGE_FOR_ALL_FUTURE_STORIES,

    APPLY_CHANGE_FOR_SINGLE_STORY,

    APPLY_CHANGE_FOR_PRESENTED_STORIES
}
