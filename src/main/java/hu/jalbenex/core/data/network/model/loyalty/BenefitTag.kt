/*
 * Lists the tags that a benefit's tags list can hold.
 */
package hu.jalbenex.core.data.network.model.loyalty

enum class BenefitTag {
    UNKNOWN,
    EMPLOYEE,
    SCRATCHCARD,
    TOP_DEAL,
    LIMO,
    PLUGEE,
    BCM,
}
