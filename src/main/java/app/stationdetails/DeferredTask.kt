package app.stationdetails

import android.util.Log
import androidx.fragment.app.strictmode.Violation
import com.google.android.material.bottomsheet.BottomSheetBehavior
import hu.jalbenex.core.ui.miletor.details.StationDetailsFragment
import hu.jalbenex.core.ui.miletor.details.bottomSheet

/**
 * Kind 0 hands the top of the details sheet view to the bottom sheet behavior;
 * any other kind logs a strict mode violation for the given fragment and rethrows it.
 */
internal class DeferredTask(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val binding = (target as StationDetailsFragment).binding
                val sheetComponent = binding?.content
                val sheetView = sheetComponent?.bottomSheet
                if (sheetView != null) {
                    (payload as BottomSheetBehavior<*>).expandedOffset = sheetView.top
                }
            }
            else -> {
                val policy = target as String
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $policy", payload as Violation)
                throw payload
            }
        }
    }
}
