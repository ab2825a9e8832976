package hu.jalbenex.core.ui.rewards.coupons

class RewardsCouponsFragmentCouponListViewInvokeLambdaLambdaLambdaInlinedItemsIndexedDefaultClosure2x1x2x5x4x3x2(
    val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is still looked up, but the default content type is always null
        items[index]
        return null
    }
}
