package listeners

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ext.navigateIfNotSelf
import hu.jalbenex.core.R

/**
 * The info button by the automatic renewal ([mode] 1: the edit subscription screen's) opens the cancellation popup,
 * whose confirmation the screen gets back as its cancellation request.
 */
class InfoButtonClickAction(private val fragment: Fragment, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.findNavController().navigateIfNotSelf(R.id.cancelSubscriptionDialogFragment, null, null, null)
    }
}
