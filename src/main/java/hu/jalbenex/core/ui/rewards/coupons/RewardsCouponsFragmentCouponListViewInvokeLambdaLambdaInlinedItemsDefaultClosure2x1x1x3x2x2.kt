/*
 * Maps an index to a value, but throws NullPointerException for any index it gets.
 */
package hu.jalbenex.core.ui.rewards.coupons

class RewardsCouponsFragmentCouponListViewInvokeLambdaLambdaInlinedItemsDefaultClosure2x1x1x3x2x2 protected constructor() :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        throw NullPointerException()
    }
}
