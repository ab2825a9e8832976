/*
 * A transaction event that adds nothing and passes both arguments to TransactionEvent.
 */
package analytics.events

class TransactionEventThree(eventName: String, transactionId: String) :
    TransactionEvent(eventName, transactionId)
