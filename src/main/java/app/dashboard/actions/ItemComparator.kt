package app.dashboard.actions

import app.ui.callbacks2.MilestonePresentationModel

// Orders tier milestones from the lowest tier to the highest.
class ItemComparator<T : MilestonePresentationModel> : Comparator<T> {
    override fun compare(first: T, second: T): Int = first.tier.compareTo(second.tier)
}
