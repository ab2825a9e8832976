package quanovik

// The card number is typed in by hand instead of scanned.
object ManualInputState : PlasticCardState()
