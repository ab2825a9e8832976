/*
 * Keeps the single value that b0.a_2 returns for AnimatedTextContent, created once.
 */
package app.minigame.factories

internal object ComposableSingletons {
    val animatedVisibilityContent = b0.a_2(
        -1078849822,
        false,
        AnimatedTextContent,
    )
}
