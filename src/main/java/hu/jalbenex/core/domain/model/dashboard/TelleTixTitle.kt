/*
 * Label using the partner offers string resource; readResolve keeps one instance after
 * deserialization.
 */
package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.R

object TelleTixTitle : Label(R.string.dashboard_partner_offers) {
    private fun readResolve(): Any = TelleTixTitle
}
