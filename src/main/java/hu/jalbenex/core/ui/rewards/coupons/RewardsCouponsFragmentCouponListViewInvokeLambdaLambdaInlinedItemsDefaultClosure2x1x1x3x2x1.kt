package hu.jalbenex.core.ui.rewards.coupons

// Default content type of the inlined items call: every item has none
object RewardsCouponsFragmentCouponListViewInvokeLambdaLambdaInlinedItemsDefaultClosure2x1x1x3x2x1 : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
