package overview

import hu.jalbenex.core.domain.model.pap.summary.FuelingTransaction

// What the post-payment fueling overview shows.
sealed class PostPaymentFuelingOverviewViewState

// Nothing loaded yet: the transaction is asked for.
object InitialState : PostPaymentFuelingOverviewViewState()

// The transaction is being loaded.
object LoadingState : PostPaymentFuelingOverviewViewState()

// The transaction (pump, product, amounts) arrived.
data class LoadedState(val transaction: FuelingTransaction?) : PostPaymentFuelingOverviewViewState()
