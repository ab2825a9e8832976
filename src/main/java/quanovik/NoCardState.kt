package quanovik

// No loyalty card is linked yet.
internal object NoCardState : PlasticCardState()
