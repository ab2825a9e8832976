/*
 * Matches items that are ErrorView; the list and position arguments are ignored.
 */
package app.adapters2

import hu.jalbenex.core.domain.model.ErrorView

object ErrorViewFilter : (Any, List<Any>, Int) -> Boolean by { item, _, _ ->
    item is ErrorView
}
