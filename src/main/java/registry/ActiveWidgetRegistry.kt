package registry

import app.entity.PresentationEntity
import app.entity.SeenEntity
import com.calbedex.android_sdk.ui.view.StoriesView

// The story widgets on screen: when a story is seen or presented in the viewer, each of them reloads its stories so
// that their seen marks and order follow.
object ActiveWidgetRegistry {

    val activeInstances: MutableList<StoriesView> = mutableListOf()

    // The story last opened from each widget (widget id to story id).
    val lastOpenedStories: MutableMap<Long, Long> = mutableMapOf()

    fun markSeen(entity: SeenEntity) {
        refreshWidgets()
    }

    fun markPresented(entity: PresentationEntity) {
        refreshWidgets()
    }

    fun add(widgetId: Long, storyId: Long) {
        lastOpenedStories[widgetId] = storyId
    }

    private fun refreshWidgets() {
        activeInstances.toList().forEach { it.loadStories() }
    }
}
