/*
 * Runnable that selects the tab for a given name. It does nothing when the binding, the tab layout
 * or a tab at that index is missing, so it can run after the view is gone.
 */
package app.rewards

import hu.jalbenex.core.databinding.FragmentRewardsBinding
import hu.jalbenex.core.ui.rewards.RewardsFragment
import hu.jalbenex.core.ui.rewards.TabName

internal class SelectTabTask(
    private val fragment: RewardsFragment,
    private val tabName: TabName
) : Runnable {
    override fun run() {
        with(fragment.binding as FragmentRewardsBinding?) {
            this?.tabLayout?.run {
                getTabAt(fragment.adapter.indexOfTab(tabName))?.select()
            }
        }
    }
}
