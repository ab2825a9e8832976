package app.adapters

import hu.jalbenex.core.domain.model.profile.ThemeSelector

// Matches the theme selector block (the day/night mode the app is shown in) of the profile.
object ProfileDataBinding : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, list: List<Any?>, index: Int): Boolean = item is ThemeSelector

    @JvmStatic
    fun getINSTANCE(): ProfileDataBinding = this
}
