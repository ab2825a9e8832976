package dialog

import app.adapters2.AdapterDelegateFactory
import hu.jalbenex.core.ui.advertisement.PersonalOffersDialogFragment

class OffersDelegateFactory(val fragment: PersonalOffersDialogFragment) : () -> Any? {
    override fun invoke(): Any? {
        val offersFragment = fragment
        val provider: AdapterDelegateFactory = offersFragment.delegateProvider
        val analyticsManager = offersFragment.analyticsManager
        val offers = offersFragment.glowSensorListeners
        return provider.createDelegateWithList(CouponClickHandler(offersFragment), analyticsManager, offers)
    }
}
