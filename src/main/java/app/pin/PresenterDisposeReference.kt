package app.pin

/**
 * Reference to a view model callback that has no effect
 */
class PresenterDisposeReference(private val receiver: LanbeLixViewModel) : () -> Unit {
    override fun invoke() = Unit
}
