package listeners

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.ext.getLocalizedString
import hu.jalbenex.core.R

/**
 * An info button: shows what it explains in a dialog ([mode] 1: the edit subscription screen's automatic renewal).
 */
class InfoButtonClickAction(private val fragment: Fragment, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val context = fragment.context ?: return
        AlertDialog.Builder(context)
            .setMessage(fragment.getLocalizedString(R.string.subscriptionEdit_automaticRenewalInfo, false))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
