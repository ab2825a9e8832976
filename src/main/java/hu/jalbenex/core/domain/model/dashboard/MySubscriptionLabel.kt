package hu.jalbenex.core.domain.model.dashboard

object MySubscriptionLabel : Label(R.string.mysubscription_name) {
    private fun readResolve(): Any = MySubscriptionLabel
}
