/*
 * Picks the toolbar view type for any CoreToolbarModel item, whatever the list or position.
 */
package app.toolbar

import hu.jalbenex.core.domain.model.CoreToolbarModel

object ToolbarViewTypeMatcher : (Any?, List<*>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is CoreToolbarModel
    }
}
