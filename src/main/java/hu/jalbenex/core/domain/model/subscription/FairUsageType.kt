/*
 * The two fair-usage types the subscription model distinguishes.
 */
package hu.jalbenex.core.domain.model.subscription

enum class FairUsageType {
    HOUR_DIFFERENCE, DAILY_USAGES
}
