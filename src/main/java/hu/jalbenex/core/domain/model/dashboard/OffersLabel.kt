/*
 * Label using the offers string resource; readResolve keeps identity checks valid after
 * deserialization.
 */
package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.R

object OffersLabel : Label(R.string.offers_name) {
    private fun readResolve(): Any = OffersLabel
}
