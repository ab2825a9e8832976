/*
 * A singleton action carrying no data, one case of ViewAction.
 */
package app.pin

object DismissAction : ViewAction()
