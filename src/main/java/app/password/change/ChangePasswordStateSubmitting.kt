/*
 * State set while the key fetch and the change request are in progress.
 */
package app.password.change

object ChangePasswordStateSubmitting : ChangePasswordState()
