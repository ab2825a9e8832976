package app.adapters

import hu.jalbenex.core.domain.model.profile.RecentActivity

// Matches the recent activity block of the profile.
object ContactBinding : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, list: List<Any?>, index: Int): Boolean = item is RecentActivity

    @JvmStatic
    fun getINSTANCE(): ContactBinding = this
}
