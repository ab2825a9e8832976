package authorization

import android.view.View
import androidx.fragment.app.Fragment
import hu.jalbenex.core.ui.pap.fuelinginfo.DialogUtils

/**
 * Help of the payment authorization screens: offers to call customer service. [kind] 1 is the fueling options
 * screen's help button.
 */
class AuthorizationClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        DialogUtils.showContactCustomerServiceDialog(target as Fragment)
    }
}
