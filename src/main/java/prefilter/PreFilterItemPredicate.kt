/*
 * Adapter-delegate predicate that claims an item only when it is a PreFilterItemPresentationModel.
 */
package prefilter

import hu.jalbenex.core.ui.dashboard.stationprefilter.PreFilterItemPresentationModel

object PreFilterItemPredicate : (Any, List<Any>, Int) -> Boolean {

    override fun invoke(item: Any, items: List<Any>, index: Int): Boolean {
        // The items list and the index are ignored, so the decision depends only on the item's
        // type.
        return item is PreFilterItemPresentationModel
    }
}
