/*
 * Creates the offers item delegate through the factory held in the fragment's viewModelFactory
 * field, passing a fresh CouponClickHandler for taps, the fragment's tracker and its
 * glowSensorListeners.
 */
package dialog

import app.adapters2.AdapterDelegateFactory
import fuelamount.adapter.ItemDelegate
import hu.jalbenex.core.ui.advertisement.PersonalOffersDialogFragment

class OffersDelegateFactory(val fragment: PersonalOffersDialogFragment) : () -> Any? {
    override fun invoke(): ItemDelegate<*, *> {
        val offersFragment = fragment
        val provider: AdapterDelegateFactory = offersFragment.viewModelFactory
        val analyticsManager = offersFragment.tracker
        val offers = offersFragment.glowSensorListeners
        return provider.createDelegateWithList(CouponClickHandler(offersFragment), analyticsManager, offers)
    }
}
