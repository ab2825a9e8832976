/*
 * Resolves a view model through ViewModelProvider: getViewModel picks the store owner and an
 * optional key from the StoreSelector, then asks the provider, so repeated calls with the same
 * owner, key and type get the same instance. The reified helpers below are one call under
 * different names, taking the type from the call site.
 */
package mvi

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.core.CoreApplication
import kotlin.reflect.KClass

// A fragment's view model, made by the application's view-model factory (or the one [factory] picks from the
// CoreApplication) and kept in the store that [scope] names: the fragment's own, its parent fragment's or its activity's.
fun <VM : ViewModel> Fragment.getViewModel(
    type: KClass<VM>,
    scope: StoreSelector = Variant.Default,
    factory: ((CoreApplication) -> ViewModelProvider.Factory)? = null,
): VM {
    // Fails with a message when the application is not a CoreApplication, since the default
    // factory comes from its injector.
    val application = requireContext().applicationContext as? CoreApplication
        ?: throw IllegalStateException(
            "${ViewModelInjector::class.simpleName} should not be used without an Application that inherits from CoreApplication"
        )
    // Variant.Parent, Variant.Failure, ViewModelScope.ParentFragment and ViewModelOwner.Parent use
    // the parent fragment, which must exist; ViewModelScope.Activity uses the activity; every
    // other selector, such as Variant.Default or ViewModelOwner.Self, uses this fragment.
    val owner: ViewModelStoreOwner = when (scope) {
        is Variant.Parent, is Variant.Failure, is ViewModelScope.ParentFragment, is ViewModelOwner.Parent -> requireParentFragment()
        is ViewModelScope.Activity -> requireActivity()
        else -> this
    }
    // Only selectors that carry a key pass it on; Variant.Failure has none, so it uses the
    // parent's store without a key. Example: ViewModelScope.Activity("cart") gives the activity's
    // store under key cart.
    val key = when (scope) {
        is Variant.Parent -> scope.key
        is ViewModelScope.ParentFragment -> scope.key
        is ViewModelScope.Activity -> scope.key
        is ViewModelOwner.Parent -> scope.key
        else -> null
    }
    // A factory passed in wins over the injector's factory for this lookup.
    val provider = ViewModelProvider(owner, factory?.invoke(application) ?: application.injector.viewModelFactory())
    // With a key, two view models of one type can share a store; without one, the provider's
    // default key for the class is used.
    return if (key == null) provider[type.java] else provider[key, type.java]
}

/**
 * Reified form: coreViewModel<MyViewModel>() passes MyViewModel::class and forwards scope and
 * factory unchanged.
 */
inline fun <reified VM : ViewModel> Fragment.coreViewModel(
    scope: StoreSelector = Variant.Default,
    noinline factory: ((CoreApplication) -> ViewModelProvider.Factory)? = null,
): VM = getViewModel(VM::class, scope, factory)

inline fun <reified VM : ViewModel> Fragment.getViewModel(
    scope: StoreSelector = Variant.Default,
    noinline factory: ((CoreApplication) -> ViewModelProvider.Factory)? = null,
): VM = getViewModel(VM::class, scope, factory)

inline fun <reified VM : ViewModel> Fragment.viewModel(
    scope: StoreSelector = Variant.Default,
    noinline factory: ((CoreApplication) -> ViewModelProvider.Factory)? = null,
): VM = getViewModel(VM::class, scope, factory)

inline fun <reified VM : ViewModel> Fragment.injectViewModel(
    scope: StoreSelector = Variant.Default,
    noinline factory: ((CoreApplication) -> ViewModelProvider.Factory)? = null,
): VM = getViewModel(VM::class, scope, factory)

inline fun <reified VM : ViewModel> Fragment.generateViewModel(
    scope: StoreSelector = Variant.Default,
    noinline factory: ((CoreApplication) -> ViewModelProvider.Factory)? = null,
): VM = getViewModel(VM::class, scope, factory)

inline fun <reified VM : ViewModel> Fragment.injectedViewModel(
    scope: StoreSelector = Variant.Default,
    noinline factory: ((CoreApplication) -> ViewModelProvider.Factory)? = null,
): VM = getViewModel(VM::class, scope, factory)

inline fun <reified VM : ViewModel> Fragment.getCoreViewModel(
    scope: StoreSelector = Variant.Default,
    noinline factory: ((CoreApplication) -> ViewModelProvider.Factory)? = null,
): VM = getViewModel(VM::class, scope, factory)

inline fun <reified VM : ViewModel> Fragment.daggerViewModel(
    scope: StoreSelector = Variant.Default,
    noinline factory: ((CoreApplication) -> ViewModelProvider.Factory)? = null,
): VM = getViewModel(VM::class, scope, factory)

inline fun <reified VM : ViewModel> Fragment.createApplicationScopedViewModel(
    scope: StoreSelector = Variant.Default,
    noinline factory: ((CoreApplication) -> ViewModelProvider.Factory)? = null,
): VM = getViewModel(VM::class, scope, factory)

inline fun <reified VM : ViewModel> Fragment.viewModelFromApplicationInjector(
    scope: StoreSelector = Variant.Default,
    noinline factory: ((CoreApplication) -> ViewModelProvider.Factory)? = null,
): VM = getViewModel(VM::class, scope, factory)
