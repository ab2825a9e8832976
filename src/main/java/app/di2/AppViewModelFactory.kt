package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds each ViewModel the screens ask for from the provider AppComponent keeps for its class. */
class AppViewModelFactory(
    private val creators: Map<Class<*>, javax.inject.Provider<*>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = creators[modelClass]
            ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        return creator.get() as T
    }
}
