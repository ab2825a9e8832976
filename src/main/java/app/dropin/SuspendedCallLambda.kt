/*
 * Binds a DropInCallbacks owner and an argument; invokeSuspend delegates to
 * DropInCallbacks.performCall.
 */
package app.dropin

internal class SuspendedCallLambda(
    private val owner: DropInCallbacks,
    private val argument: Any
) {
    suspend fun invokeSuspend(): Any =
        DropInCallbacks.performCall(owner, argument)
}
