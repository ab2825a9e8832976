package hu.jalbenex.core.domain.model.dashboard

object TelleTixTitle : Label(R.string.dashboard_partner_offers) {
    private fun readResolve(): Any = TelleTixTitle
}
