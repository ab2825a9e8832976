package app.model

import app.entity.StoryEntity
import java.util.Date

// A cached story with the time it was seen and first presented, as read by StoriesDaoImpl.getStoriesWithSeen
data class Story(
    val data: StoryEntity,
    val seenAt: Date?,
    val presentationDate: Date?
)
