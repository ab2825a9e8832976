/*
 * The consent screen's sealed states are Loading and Error only.
 */
package app.quavitix.consent

sealed class ConsentUiState {
    object Loading : ConsentUiState()

    object Error : ConsentUiState()
}
