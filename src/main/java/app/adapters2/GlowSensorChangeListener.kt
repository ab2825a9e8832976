package app.adapters2

// Told of each tilt reading of the device (the tilt, and the sensor accuracy when known) so that an offer card can
// move its glow with it.
typealias GlowSensorChangeListener = (Float, Int?) -> Unit
