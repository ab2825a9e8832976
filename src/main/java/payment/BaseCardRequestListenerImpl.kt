package payment

import com.adyen.checkout.core.exception.CancellationException

// A pending card request; cancelling it records why, and a cancelled request delivers nothing further.
open class BaseCardRequestListenerImpl {

    var cancellation: CancellationException? = null
        private set

    val isCancelled: Boolean get() = cancellation != null

    open fun cancel(exception: CancellationException) {
        cancellation = exception
    }
}
