/*
 * Set by ContinueClickListener just before the activity is finished.
 */
package signup

object SignupSaving : SignupSuccessState()
