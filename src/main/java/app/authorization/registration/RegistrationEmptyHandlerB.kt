/*
 * A second, separate singleton, likewise adding nothing to RegistrationBase.
 */
package app.authorization.registration

object RegistrationEmptyHandlerB : RegistrationBase()
