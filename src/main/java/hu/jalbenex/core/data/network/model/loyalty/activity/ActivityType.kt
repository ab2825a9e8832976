/*
 * Marks a loyalty activity as either a CREDIT or a DEBIT.
 */
package hu.jalbenex.core.data.network.model.loyalty.activity

enum class ActivityType {
    CREDIT,
    DEBIT,
}
