package app.contact

/**
 * Base class for the states exposed by the ViewModel.
 */
sealed class ContactViewState
