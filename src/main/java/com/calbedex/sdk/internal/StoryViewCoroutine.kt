/*
 * Marks a story as seen for a StoriesView by saving a SeenEntity with the story's id through
 * storyRepository and reporting it to ActiveWidgetRegistry.
 */
package com.calbedex.sdk.internal

import com.calbedex.android_sdk.ui.view.StoriesView
import cytezo.sdk.CyteZoSdk as StorifyMe
import app.entity.SeenEntity
import app.calbedex.model.Story
import app.calbedex.model.storyEntity
import registry.ActiveWidgetRegistry

internal suspend fun StoriesView.writeEvent(story: Story) {
    val seenEntity = SeenEntity(story.storyEntity.id)
    storyRepository.saveItem(seenEntity)
    ActiveWidgetRegistry.markSeen(seenEntity)
    storiesAdapter.items.indexOf(story).let { position ->
        if (StorifyMe.instance.sessionState != null) {
        }
    }
}
