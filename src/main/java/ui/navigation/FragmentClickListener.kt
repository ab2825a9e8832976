/*
 * Click handler whose behavior is fixed by clickAction: 0 pops the fragment's back stack to its
 * start destination, and any other value calls W().r() on the fragment.
 */
package ui.navigation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ext.popToStartDestination
import hu.jalbenex.core.ui.pap.ongoing.AlreadyPaidFragment
import com.adyen.checkout.dropin.internal.ui.PreselectedStoredPaymentMethodFragment

class FragmentClickListener(
  private val fragment: Fragment,
  private val clickAction: Int
) : View.OnClickListener {

  override fun onClick(view: View?) {
    // 0 expects an AlreadyPaidFragment, any other value a PreselectedStoredPaymentMethodFragment
    when (clickAction) {
      // A fragment of another type makes this cast throw ClassCastException on click.
      0 -> (fragment as AlreadyPaidFragment).findNavController().popToStartDestination()
      else -> (fragment as PreselectedStoredPaymentMethodFragment).W().r()
    }
  }
}
