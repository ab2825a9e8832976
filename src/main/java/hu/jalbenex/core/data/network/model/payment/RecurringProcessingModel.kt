/*
 * Three recurring processing model constants, in declaration order.
 */
package hu.jalbenex.core.data.network.model.payment

enum class RecurringProcessingModel {
    CardOnFile,
    Subscription,
    UnscheduledCardOnFile
}
