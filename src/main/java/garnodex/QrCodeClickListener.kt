/*
 * On click, opens the QR code dialog destination through the fragment's nav controller and passes
 * the stored code string under the Bundle key "code".
 */
package garnodex

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ext.navigateIfNotSelf
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.partnerofferdetails.GarnoDexDetailFragment

class QrCodeClickListener(private val fragment: GarnoDexDetailFragment,
    private val qrCode: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            NavHostFragment.findNavController(this).navigateIfNotSelf(resId = R.id.qRCodeDialogFragment, args = Bundle().apply {
                putString("code", qrCode)
            })
        }
    }
}
