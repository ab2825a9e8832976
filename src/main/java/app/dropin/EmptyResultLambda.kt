/*
 * Stateless function object that always returns RiveScreenParams.Mode.Default.
 */
package app.dropin

internal object EmptyResultLambda : () -> Any {
    override fun invoke(): Any = RiveScreenParams.Mode.Default
}
