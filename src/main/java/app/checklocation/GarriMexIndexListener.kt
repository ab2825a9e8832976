/*
 * Shows the binding's toast for a given index. The fragment's binding must be non-null and a
 * CheckLocationBinding, or the call throws.
 */
package app.checklocation

import app.ui.binding.CheckLocationBinding
import hu.jalbenex.core.ui.pap.checklocation.CheckLocationFragment

class GarriMexIndexListener(
    val fragment: CheckLocationFragment
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        val binding = fragment.binding!! as CheckLocationBinding
        binding.toast.show(index, null, null)
    }

}
