package hu.jalbenex.core.ui.pap.pin.change

// A blocked pin can't be changed: the screen opens with the pin blocked dialog instead of the pin input.
val PinChangeData.isOnBoarding: Boolean
    get() = isBlocked
