/*
 * Marks a story as seen; seenAt defaults to construction time and is nullable.
 */
package app.entity

import java.util.Date

data class SeenEntity(
    val storyId : Long,
    val seenAt: Date? = Date()
)
