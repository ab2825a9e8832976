package privarel

/**
 * Callback that intentionally does nothing.
 */
class NoOpViewModelAction(
    private val viewModel: PrivaRelViewModel,
) : () -> Unit {
    override fun invoke() {
        // EMPTY ON PURPOSE
    }
}
