/*
 * The new password screen's state while a request is running.
 */
package newpassword

object Loading : NewPasswordViewState()
