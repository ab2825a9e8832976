package zenviza

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

// Closes the "how to earn points" dialog that shows this page.
class PaymentFailedDismissListener(
    private val fragment: Fragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.parentFragment as? DialogFragment ?: fragment as? DialogFragment)?.dismiss()
    }
}
