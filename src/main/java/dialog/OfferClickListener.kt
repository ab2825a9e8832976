/*
 * One click listener serves two screens, chosen by kind. Kind 0 runs from the personal offers
 * dialog: it opens a screen with coupons as the rewards start destination and then dismisses the
 * dialog. Any other kind runs from the consents screen and launches the terms-and-conditions
 * gateway link, with the offers link as the shared element.
 */
package dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import app.di.launch
import app.ext.openScreen
import app.ext.sharedElementOptions
import hu.jalbenex.core.databinding.FragmentConsentsBinding
import hu.jalbenex.core.ui.advertisement.PersonalOffersDialogFragment
import hu.jalbenex.core.ui.profile.consents.ConsentsFragment
import hu.jalbenex.core.ui.rewards.RewardsData
import hu.jalbenex.core.util.GatewayLinkType
import java.io.Serializable

class OfferClickListener(val fragment: Fragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View): Unit {
        when (kind) {
            0 -> {
                val data = RewardsData(startDestination = "START_DESTINATION_COUPONS")
                val bundle: Bundle = Bundle()
                // RewardsData is stored as Parcelable if it implements it, otherwise as
                // Serializable; if it is neither, the bundle stays empty and no rewardsData is
                // passed.
                if (Parcelable::class.java.isAssignableFrom(RewardsData::class.java)) {
                    bundle.putParcelable("rewardsData", data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RewardsData::class.java)) {
                    bundle.putSerializable("rewardsData", data as Serializable)
                }
                // The cast throws ClassCastException if a kind 0 listener is given any other
                // fragment.
                val dialog = fragment as PersonalOffersDialogFragment
                dialog.openScreen(2131363128, args = bundle)
                dialog.dismiss()
            }
            else -> {
                val consents = fragment as ConsentsFragment
                val context = consents.requireContext()
                launch(context, GatewayLinkType.TERMS_AND_CONDITIONS, 2132017675, consents.sharedElementOptions((consents.binding!! as FragmentConsentsBinding).offersLink))
            }
        }
    }
}
