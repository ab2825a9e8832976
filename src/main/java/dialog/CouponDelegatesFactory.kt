/*
 * Builds a new delegates adapter on each call, holding one item delegate matched by
 * CouponSpecialOfferMatcher whose nested recycler is set up with the fragment's header adapter.
 */
package dialog

import fuelamount.adapter.DelegatesAdapter
import app.adapters2.CouponSpecialOfferMatcher
import app.adapters2.NestedRecyclerDelegateInit
import fuelamount.adapter.ItemDelegate
import hu.jalbenex.core.ui.advertisement.PersonalOffersDialogFragment

class CouponDelegatesFactory(val fragment: PersonalOffersDialogFragment) : () -> Any {
    override fun invoke() = DelegatesAdapter(
        ItemDelegate(
            2131558724,
            CouponSpecialOfferMatcher,
            NestedRecyclerDelegateInit(fragment.headerAdapter)
        )
    )
}
