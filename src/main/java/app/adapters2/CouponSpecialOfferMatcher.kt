/*
 * Adapter matcher that accepts only CouponSpecialOfferList items, ignoring the list and the
 * position.
 */
package app.adapters2

object CouponSpecialOfferMatcher : (Any?, List<Any>, Int) -> Boolean {

    override fun invoke(item: Any?, curList: List<Any>, position: Int): Boolean {
        return item is CouponSpecialOfferList
    }
}
