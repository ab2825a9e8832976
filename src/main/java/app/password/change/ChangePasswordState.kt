/*
 * Sealed state of the change-password screen, either idle or submitting.
 */
package app.password.change

sealed class ChangePasswordState
