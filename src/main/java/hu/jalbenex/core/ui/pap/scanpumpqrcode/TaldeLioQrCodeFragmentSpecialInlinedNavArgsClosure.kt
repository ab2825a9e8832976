/*
 * Supplies a fragment's arguments bundle on demand, throwing IllegalStateException when the
 * fragment has none.
 */
package hu.jalbenex.core.ui.pap.scanpumpqrcode

import android.os.Bundle
import androidx.fragment.app.Fragment

class TaldeLioQrCodeFragmentSpecialInlinedNavArgsClosure(val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
