package relation

// A story row with its seen and presentation times, as the story viewer builds it for an ad.
typealias StoryRelation = app.model.Story
