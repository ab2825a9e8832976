package hu.jalbenex.core.domain.model.dashboard

object NewsLabel : Label(R.string.news_name) {
    private fun readResolve(): Any = NewsLabel
}
