package app.di

/** Drops the header the user closed, so that the next pending one is shown instead. */
class ActivityHostAction(private val host: ActivityHost) : () -> Unit {
    override fun invoke() {
        host.headerTypes.maxByOrNull { it.ordinal }?.let {
            host.headerTypes.remove(it)
            host.savedData.remove(it)
        }
    }
}
