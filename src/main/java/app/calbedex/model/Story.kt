package app.calbedex.model

import app.entity.StoryEntity

// The stories SDK works on the cached story rows (a story with the time it was seen and first presented).
typealias Story = app.model.Story

// The story row itself, under the names the widget and the viewer read it by.
val Story.entity: StoryEntity
    get() = data

val Story.storyEntity: StoryEntity
    get() = data

val Story.url: String?
    get() = data.url

// A story is unseen until it is seen after its last update.
fun Story.isUnseen(): Boolean = seenAt == null

// Pinned stories carry the "pinned" tag; they keep their place at the front of a widget.
val Story.isPinned: Boolean
    get() = data.tags.any { it.equals("pinned", ignoreCase = true) }

// Featured stories carry the "featured" tag; a grid widget shows them larger.
val Story.isFeatured: Boolean
    get() = data.tags.any { it.equals("featured", ignoreCase = true) }

// Promoted stories are the pinned and featured ones: they are listed ahead of the others of their kind.
fun Story.isPromoted(): Boolean = isPinned || isFeatured

// A live story is streamed now; the widget marks it with its live label.
val Story.isLive: Boolean
    get() = data.live == true

val Story.isSeen: Boolean
    get() = !isUnseen()
