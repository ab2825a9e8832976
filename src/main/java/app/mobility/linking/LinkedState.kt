/*
 * Link state set once this screen's account is confirmed linked.
 */
package app.mobility.linking

object LinkedState : LinkState()
