/*
 * Carries a previous state alongside the loading marker.
 */
package quanovik

data class Loading(val previousState: PlasticCardState) : PlasticCardState()
