package taldelio

// The camera permission is not granted: the scanner asks for it.
object NoCameraPermissionState : TaldeLioState()
