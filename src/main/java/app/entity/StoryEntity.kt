/*
 * Holds one story as a value; as a data class, equality, hashing and copy cover every field.
 */
package app.entity

import com.calbedex.android_sdk.shared.StoryType
import java.util.Date

/**
 * Only the id, widgetId, tag and contentType fields are non-null; internalTags and tags are kept
 * separately, and nothing here keeps them in step.
 */
data class StoryEntity(
    val id: Long,
    val widgetId: Long,
    val internalTags: String,
    val tags: List<String>,
    val contentType: String,
    val handle: String?,
    val name: String?,
    val url: String?,
    val live: Boolean?,
    val originalPoster: String?,
    val resizedPoster: String?,
    val thumbnail: String?,
    val posterPortrait: String?,
    val posterLandscape: String?,
    val posterSquare: String?,
    val content: String?,
    val deeplink: String?,
    val published: Boolean?,
    val publishedAt: Date?,
    val updatedAt: Date?,
    val storyType: StoryType?
)
