package ui.telletix

// Bound reference to the fragment's retry after an error item
internal class ErrorRetryAction(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : () -> Unit {

    override fun invoke() {
        val viewModel = (receiver as TelleTixFragment).viewModel
        viewModel.retryFromError()
    }
}
