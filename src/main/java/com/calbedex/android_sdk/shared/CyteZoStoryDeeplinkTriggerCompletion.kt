package com.calbedex.android_sdk.shared

// What the widget does after the app handled a story's deeplink: open the story, or leave it closed.
enum class CyteZoStoryDeeplinkTriggerCompletion {
    OPEN_STORY_BY_DEFAULT,

    IGNORE_PRESENTING_STORY
}
