/*
 * Sealed base for the linking screen's states, set on the view model.
 */
package app.mobility.linking

sealed class LinkState
