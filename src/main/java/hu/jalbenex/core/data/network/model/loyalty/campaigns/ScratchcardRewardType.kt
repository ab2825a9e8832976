/*
 * Lists the three reward kinds a ScratchCard's scratchcardRewardType can take.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns

enum class ScratchcardRewardType {
    CREDIT_POINTS, ISSUE_VOUCHER, NONE
}
