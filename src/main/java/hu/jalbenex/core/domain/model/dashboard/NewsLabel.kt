/*
 * Label using the news string resource; readResolve keeps the single instance when deserialized.
 */
package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.R

object NewsLabel : Label(R.string.news_name) {
    private fun readResolve(): Any = NewsLabel
}
