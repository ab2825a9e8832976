package taldelio

class FuelingRequestCoroutine(
    private val holder: FuelingInteractorHolder,
    private val text: String,
    val amount: Int
) {
    suspend operator fun invoke() = holder.fuelingInteractor.getFuelPumpList(text, amount)
}
