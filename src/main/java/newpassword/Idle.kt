/*
 * The new password screen's resting state, with no request running.
 */
package newpassword

object Idle : NewPasswordViewState()
