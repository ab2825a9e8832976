/*
 * On long press, clears the tier container, refills it with rewards for the TierLevel stored in
 * the fragment's arguments, and returns true to consume the event.
 */
package app.tier

import android.os.Build
import android.view.View
import app.ui.binding.TierBinding
import hu.jalbenex.core.domain.model.TierLevel

class TierLevelLongClickListener(
    val fragment: TierDetailsFragment
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        (fragment.binding as TierBinding).run {
            container.removeAllViews()
            // From Android 13 the typed getSerializable overload is used; older versions cast the
            // untyped result, which gives null on a type mismatch.
            val tierLevel = fragment.arguments?.let { bundle ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("TIER_LEVEL", TierLevel::class.java)
                } else bundle.getSerializable("TIER_LEVEL") as? TierLevel
            }
            check(tierLevel != null) { "tierLevel should not be null" }
            fragment.populateTierRewards(tierLevel!!)
            return true
        }
    }
}
