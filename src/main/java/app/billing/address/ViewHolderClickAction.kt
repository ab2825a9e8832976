package app.billing.address

import android.view.View
import androidx.navigation.fragment.findNavController
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.ui.pap.pin.etc.PreSetupPinFragment

// Shared click action; [kind] 1 closes the PIN pre-setup screen, 2 taps the item of a list row.
class ViewHolderClickAction(private val target: Any, private val kind: Int) : View.OnClickListener, () -> Unit {

    override fun invoke() {
        when (kind) {
            1 -> (target as PreSetupPinFragment).findNavController().popBackStack()
            else -> (target as ItemViewHolder<*>).itemView.performClick()
        }
    }

    override fun onClick(v: View?) = invoke()
}
