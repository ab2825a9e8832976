/*
 * Set by SignupSuccessLoad when it starts fetching the customer.
 */
package signup

object SignupIdle : SignupSuccessState()
