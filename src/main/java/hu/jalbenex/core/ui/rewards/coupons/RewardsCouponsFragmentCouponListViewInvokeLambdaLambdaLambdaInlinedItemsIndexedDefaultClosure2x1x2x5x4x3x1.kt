/*
 * Maps an index to a value, but throws NullPointerException for any index it gets.
 */
package hu.jalbenex.core.ui.rewards.coupons

class RewardsCouponsFragmentCouponListViewInvokeLambdaLambdaLambdaInlinedItemsIndexedDefaultClosure2x1x2x5x4x3x1 protected constructor() :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        throw NullPointerException()
    }
}
