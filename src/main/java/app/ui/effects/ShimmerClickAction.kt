package app.ui.effects

/** The shimmer's click handler: it takes the taps so that nothing under a loading placeholder reacts to them. */
class ShimmerClickAction : () -> Unit {
    override fun invoke() {
    }
}
