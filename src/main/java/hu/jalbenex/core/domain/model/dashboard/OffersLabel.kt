package hu.jalbenex.core.domain.model.dashboard

object OffersLabel : Label(R.string.offers_name) {
    private fun readResolve(): Any = OffersLabel
}
