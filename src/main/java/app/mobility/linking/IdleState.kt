/*
 * Link state object with no fields, one of the LinkState subtypes.
 */
package app.mobility.linking

object IdleState : LinkState()
