/*
 * Selects the second option by checking its toggle and unchecking the first, so that exactly one
 * of the two toggles ends up checked.
 */
package app.fueling.nav

import android.view.View
import hu.jalbenex.core.databinding.FragmentMivoFenOptionsBinding
import hu.jalbenex.core.ui.pap.mivofen.options.MivoFenOptionsFragment

class SecondOptionClickListener(
    private val fragment: MivoFenOptionsFragment,
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        (fragment.binding as FragmentMivoFenOptionsBinding).optionTwoToggle.isChecked = true
        (fragment.binding as FragmentMivoFenOptionsBinding).optionOneToggle.isChecked = false
    }
}
