package taldelio

// Nothing scanned yet: the camera preview starts.
object InitialState : TaldeLioState()
