package quanovik

internal sealed class PlasticCardState
