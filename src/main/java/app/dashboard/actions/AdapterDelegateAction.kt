/*
 * Acts as one function object whose behaviour is fixed by kind at construction. invoke casts both
 * target and value to the types that kind expects, so a mismatched pair throws ClassCastException
 * on the first call.
 */
package app.dashboard.actions

import android.view.View
import androidx.navigation.fragment.findNavController
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import app.ext.navigateSafe
import app.ui.click2.FuelAmountBinder
import app.ui.click2.StaggeredMarginAdjuster
import hu.jalbenex.core.ui.common.RemoteTextView
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import app.adapters2.StationClickListener
import app.adapters2.StationItemBinder
import app.adapters2.StationItemHolder
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.StationItem

// kind 0 opens the rating dialog for a matched transaction id; kinds 1 and 2 set up adapter delegates
class AdapterDelegateAction(
    private val target: Any,
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val result = value as MatchResult
                // Index 1 is the first capture group, which is taken as the transaction id. The
                // pattern must define that group, or the lookup fails.
                val transactionId = result.groupValues[1]
                // navigateSafe receives the fragment's NavController, with null navigation
                // options.
                navigateSafe((target as DashboardFragment).findNavController(), ActionDashboardToElreLorDialog(transactionId), null)
            }
            1 -> {
                // In this branch, target must be a StationClickListener. The holder joins that
                // listener to the view holder before the binder is attached.
                val delegate = value as ItemViewHolder<StationItem>
                val holder = StationItemHolder(delegate, target as StationClickListener)
                delegate.bind(StationItemBinder(holder, delegate))
            }
            else -> {
                val delegate = value as ItemViewHolder<*>
                // Both views are looked up by raw resource ids rather than R constants. A renamed
                // or removed view makes these lookups fail.
                val view = delegate.findViewById<RemoteTextView>(2131362816)
                val view1 = delegate.findViewById<View>(2131362748)
                // In this branch, target must be a nullable-argument callback; FuelAmountBinder
                // receives it together with both looked-up views.
                delegate.bind(FuelAmountBinder(delegate, view, target as (Any?) -> Unit, view1))
                // Margin adjustment is deferred until the item is attached to the window.
                delegate.onViewAttachedToWindow(StaggeredMarginAdjuster(delegate))
            }
        }
    }
}
