/*
 * Set by SignupSuccessLoad after the fetch, whether it succeeded or not.
 */
package signup

object SignupLoaded : SignupSuccessState()
