package ui.telletix

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the fragment's retry after an error item
internal class ErrorRetryAction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    () -> Unit {

    override fun invoke() {
        val viewModel = (receiver as TelleTixFragment).viewModel
        viewModel.retryFromError()
    }
}
