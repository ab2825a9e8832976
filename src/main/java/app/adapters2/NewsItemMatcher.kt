/*
 * Matcher used for news cards that accepts only NewsItem instances, ignoring the list and the
 * position.
 */
package app.adapters2

import hu.jalbenex.core.domain.model.NewsItem

object NewsItemMatcher : (Any?, List<Any>, Int) -> Boolean {

    override fun invoke(item: Any?, curList: List<Any>, position: Int): Boolean {
        return item is NewsItem
    }
}
