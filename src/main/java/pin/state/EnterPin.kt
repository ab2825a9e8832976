package pin.state

data class EnterPin(
    val storedPinOutdated: Boolean,
    val errorMessage: Int?
) : PinState()
