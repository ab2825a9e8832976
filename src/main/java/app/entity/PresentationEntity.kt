/*
 * Marks a story as presented; the date defaults to construction time and is nullable.
 */
package app.entity

import java.util.Date

data class PresentationEntity(
   val storyId : Long,
   val presentationDate: Date? = Date()
)
