/*
 * An empty marker interface with no members for implementers.
 */
package app.ui.callbacks2

interface PresentationMarker
