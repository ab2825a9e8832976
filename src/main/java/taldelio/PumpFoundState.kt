package taldelio

// The scanned QR code named a pump that exists.
object PumpFoundState : TaldeLioState()
