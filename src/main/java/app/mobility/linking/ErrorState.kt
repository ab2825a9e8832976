/*
 * Link state that HandleLinkingResultLambda passes to showError on every failure.
 */
package app.mobility.linking

object ErrorState : LinkState()
