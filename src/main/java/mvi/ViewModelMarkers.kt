package mvi

// Names of the view-model lookup helpers; callers use them only as X::class.simpleName in their error messages.
object ViewModelInjector
object CoreViewModelProvider
object MviView
object ViewModelInjection
object ViewModelHost
object CoreViewModelFactory
object ViewModelLookup
object ViewModelFactoryProvider
object ViewModelFactoryOwner
object ViewModelDelegate
object InjectedViewModel
object CoreViewModels
object MviDialogFragment
