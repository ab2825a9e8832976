package privarel

/**
 * Callback taking an index and a text that intentionally does nothing.
 */
class ViewModelTextHandler(
    private val viewModel: PrivaRelViewModel,
) : (Int, CharSequence) -> Unit {
    override fun invoke(index: Int, text: CharSequence) {
        // EMPTY ON PURPOSE
    }
}
