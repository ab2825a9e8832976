package app.billing.address

import androidx.navigation.fragment.findNavController
import app.nav.args.SetupFlowCheck
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.pap.pin.etc.PreSetupPinFragment
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent

// Shared action; [kind] 1 closes the PIN pre-setup screen as its back does (in the set-up flow through the quit popup), 2 gives the visibility event of the dashboard's subscription row.
class ViewHolderClickAction<R>(private val target: Any, private val kind: Int) : () -> R {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): R = when (kind) {
        1 -> (target as PreSetupPinFragment).let { if (SetupFlowCheck(it).invoke() != true) it.findNavController().popBackStack() }.let { }
        else -> (target as ItemViewHolder<*>).let {
            (it.item as SubscriptionItem).getOfferVisibleEvent(BaseOfferEvent.Location.home_screen, it.bindingAdapterPosition)
        }
    } as R
}
