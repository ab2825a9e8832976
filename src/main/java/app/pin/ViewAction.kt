/*
 * Sealed root of the view actions; its subclasses must share this package and module.
 */
package app.pin

sealed class ViewAction
