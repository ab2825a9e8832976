/*
 * Lists the five states a transaction history entry can have.
 */
package hu.jalbenex.core.domain.model.pap.transactionhistory

enum class TransactionState() {
    ENDED, PENDING, CANCELLED, ABORTED, ERROR
}
