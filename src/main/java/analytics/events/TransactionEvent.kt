package analytics.events

import app.analytics2.VisibilityEvent

sealed class TransactionEvent(
  eventName: String,
  val transactionId: String,
) : VisibilityEvent(eventName) {

  override val parameters: Map<String, Any?>
    get() = mapOf("transaction_id" to transactionId)
}
