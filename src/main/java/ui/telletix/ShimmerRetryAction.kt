package ui.telletix

// Bound reference to the fragment's retry from the shimmer loading item
internal class ShimmerRetryAction(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : () -> Unit {

    override fun invoke() {
        val viewModel = (receiver as TelleTixFragment).viewModel
        viewModel.retryFromShimmer()
    }
}
