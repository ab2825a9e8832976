/*
 * Replaces the stored stories for one widget, tag string and content type. removeStaleStories
 * reads the stored rows, deletes the ids of those missing from the new list, then inserts the
 * whole new list. Rows count as the same through StoryEntity equality.
 */
package com.calbedex.android_sdk.db.dao

import com.calbedex.android_sdk.shared.CyteZoWidgetContentType
import app.entity.StoryEntity

abstract class StoriesDao {
  abstract suspend fun getStories(widgetId: Long, tags: String, contentType : String): List<StoryEntity>

  abstract suspend fun insertStories(entities: List<StoryEntity>)

  abstract suspend fun deleteStoryIds(entityIds: ArrayList<Long>)

  open suspend fun removeStaleStories(
    widgetId: Long, currentStories: List<StoryEntity>, tags: String, type: CyteZoWidgetContentType
  ) {
    val stories = getStories(widgetId, tags, type.value)
    val mutableStories = ArrayList<StoryEntity>()
    for (story in stories) {
      // contains compares with equals across the whole new list, so a row with the same id but any
      // changed field is deleted here and then inserted again.
      if (!currentStories.contains(story)) {
        mutableStories.add(story)
      }
    }
    // With no stale rows, this still calls deleteStoryIds, passing an empty list.
    deleteStoryIds(entityIds = arrayListOf(*mutableStories.map { it.id }.toTypedArray()))
    insertStories(currentStories)
  }
}
