/*
 * Another field-free LinkState subtype, with no data of its own.
 */
package app.mobility.linking

object ReadyState : LinkState()
