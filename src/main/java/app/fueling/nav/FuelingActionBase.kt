package app.fueling.nav

abstract class FuelingActionBase {
    // The two states of the fuel amount options screen, by what the screen does with them.
    companion object {
        // Nothing is loading.
        val ShouldNotLoad: FuelingActionBase get() = NoArgsNavActionFirst

        // The data for the payment is being created (PIN check, post-paid request).
        val LoadingCreationData: FuelingActionBase get() = NoArgsNavActionSecond
    }
}
