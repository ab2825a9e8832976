/*
 * Matches items that are ShimmerLoadingView; the list and position arguments are ignored.
 */
package app.adapters2

import hu.jalbenex.core.domain.model.ShimmerLoadingView

object ShimmerLoadingFilter : (Any, List<Any>, Int) -> Boolean by { item, _, _ ->
    item is ShimmerLoadingView
}
