package quanovik

// A loyalty card is linked: the card is shown.
internal object IdleCardState : PlasticCardState()
