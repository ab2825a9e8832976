/*
 * Copies the fixed promo code to the clipboard when its view is clicked, then shows the fragment's
 * "code copied" toast.
 */
package garnodex

import android.view.View
import app.ext.copyToClipboard
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.partnerofferdetails.GarnoDexDetailFragment

class CopyPromoCodeClickListener(private val fragment: GarnoDexDetailFragment,
    private val promoCode: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireContext().copyToClipboard("promo code", promoCode)

        fragment.binding.toast.show(R.string.offer_code_is_copied, null, null)
    }
}
