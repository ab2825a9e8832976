/*
 * The state SignupSuccessViewModel starts in, before any load runs.
 */
package signup

object SignupLoading : SignupSuccessState()
