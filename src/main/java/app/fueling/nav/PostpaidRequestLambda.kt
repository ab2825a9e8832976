/*
 * Captures pump, product, card and auth key so a postpaid transaction can be started later by
 * invoking the object, with each call building a new PostpaidGWRequest.
 */
package app.fueling.nav

import hu.jalbenex.core.data.network.model.payment.PostpaidGWRequest

class PostpaidRequestLambda(
    private val holder: FuelingInteractorHolder,
    private val pumpId: Int,
    private val productCode: String,
    private val cardId: String,
    private val authKey: String
) {
    // Returns whatever the interactor call yields.
    suspend operator fun invoke() =
        holder.fuelingInteractor.startPostpaidTransaction(
            PostpaidGWRequest(pumpId, productCode, cardId),
            authKey
        )
}
