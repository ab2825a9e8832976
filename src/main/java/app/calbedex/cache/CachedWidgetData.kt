package app.calbedex.cache

import app.calbedex.model.Story
import ads.model.WidgetBaseTemplate
import app.relation.CachedWidgetHolder

// A widget as cached on the device: its row with configuration, ad configuration and fonts, its stories in the
// order to show them, and the base template the story pages are drawn with.
data class CachedWidgetData(
    val holder: CachedWidgetHolder,
    val stories: List<Story>,
    val baseTemplate: WidgetBaseTemplate?
)
