package widget

import com.calbedex.android_sdk.shared.StoryTextPosition

// The story title's look as StoryTextBinder reads it (functions beside the properties of the same name).
fun WidgetConfigResolver.getStoryTextPosition(): StoryTextPosition = storyTextPosition

fun WidgetConfigResolver.getStoryTextColor(): Int = storyTextColor

fun WidgetConfigResolver.getStoryTextFont(): String? = storyTextFont
