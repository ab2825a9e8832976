/*
 * Passes the transaction id to the presenter's summary polling helper and suspends until poll
 * returns.
 */
package of

import hu.jalbenex.core.ui.pap.postpayment.PostPaymentFuelingPresenter

suspend fun PostPaymentFuelingPresenter.postPaymentAuth(transactionId: String) {
  summaryPollingHelper.poll(transactionId)
}
