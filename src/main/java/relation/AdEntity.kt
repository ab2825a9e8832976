package relation

// A custom ad handed to the story viewer.
typealias AdEntity = app.calbedex.model.AdEntity
