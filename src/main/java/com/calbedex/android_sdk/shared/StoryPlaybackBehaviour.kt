package com.calbedex.android_sdk.shared

// Where a story that was opened before starts again.
enum class StoryPlaybackBehaviour {
    ALWAYS_RESUME_STORY_WHERE_STOPPED,

    ALWAYS_START_FROM_BEGINNING,

    ALWAYS_RESTART_STORY
}
