/*
 * Holds a boolean-returning block and its argument; invokeSuspend applies the block to that
 * argument.
 */
package app.dropin

internal class DropInSessionLambda(
    private val block: (Any) -> Boolean,
    private val argument: Any
) {
    suspend fun invokeSuspend(): Boolean = block(argument)
}
