package app.adapters

import hu.jalbenex.core.domain.model.profile.Biometrics

// Matches the biometrics block of the profile.
object ContactBinding : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, list: List<Any?>, index: Int): Boolean = item is Biometrics

    @JvmStatic
    fun getINSTANCE(): ContactBinding = this
}
