package taldelio

class FuelingRequestCoroutine(
    private val holder: FuelingInteractorHolder,
    private val text: String,
    val amount: Int
) {
    suspend operator fun invoke() = holder.fuelingInteractor.getFuelPumpList(text, amount)
}

// Asks the back end for the pump with this number at the station read from the QR code.
suspend fun fuelingRequestCoroutine(holder: FuelingInteractorHolder, stationId: String, pumpNumber: Int) =
    FuelingRequestCoroutine(holder, stationId, pumpNumber).invoke()
