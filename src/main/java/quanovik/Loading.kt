package quanovik

internal data class Loading(val previousState: PlasticCardState) : PlasticCardState()
