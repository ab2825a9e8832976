/*
 * Records a story as seen from StoryViewer, then looks that story up in the slider adapter's items
 * by id.
 */
package com.calbedex.sdk.internal

import com.calbedex.android_sdk.ui.slider.StoryViewer
import cytezo.sdk.CyteZoSdk as StorifyMe
import app.entity.SeenEntity
import registry.ActiveWidgetRegistry
import app.calbedex.model.storyEntity

internal suspend fun StoryViewer.writeEvent(storyId: Long?) {
    // Saves only while hasPendingWork is set and the id matches lastStoryId; a null id never
    // saves.
    if (hasPendingWork && storyId != null && storyId == lastStoryId) {
        val seenEntity = SeenEntity(storyId)
        storiesRepository.saveItem(seenEntity)
        ActiveWidgetRegistry.markSeen(seenEntity)
    }

    sliderAdapter.items.firstOrNull { it.storyEntity.id == storyId }?.let { story ->
        if (StorifyMe.instance.sessionState != null) {
            sliderAdapter.items.indexOf(story).let { position ->
            }
        }
    }
}
