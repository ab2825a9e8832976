/*
 * Sealed base for transaction visibility events: the caller picks the event name, and
 * transaction_id is the only parameter sent.
 */
package analytics.events

import app.analytics2.VisibilityEvent

sealed class TransactionEvent(
  eventName: String,
  val transactionId: String,
) : VisibilityEvent(eventName) {

  override fun getParameters(): Map<String, Any?> = mapOf("transaction_id" to transactionId)
}
