/*
 * Set by the load and submit lambdas while their network call runs.
 */
package app.mobility.linking

object LoadingState : LinkState()
