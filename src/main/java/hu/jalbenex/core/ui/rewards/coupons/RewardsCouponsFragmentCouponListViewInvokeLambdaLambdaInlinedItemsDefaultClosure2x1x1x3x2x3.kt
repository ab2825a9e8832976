/*
 * Returns contentType applied to items[index]; an index outside items fails at the list lookup.
 */
package hu.jalbenex.core.ui.rewards.coupons

class RewardsCouponsFragmentCouponListViewInvokeLambdaLambdaInlinedItemsDefaultClosure2x1x1x3x2x3(
    val items: List<*>,
    val contentType: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType(item)
    }
}
