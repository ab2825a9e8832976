package app.adapters

import hu.jalbenex.core.domain.model.profile.MoreAboutMe

// Matches the profile data block ("more about me") of the profile.
object ProfileDataBinding : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, list: List<Any?>, index: Int): Boolean = item is MoreAboutMe

    @JvmStatic
    fun getINSTANCE(): ProfileDataBinding = this
}
