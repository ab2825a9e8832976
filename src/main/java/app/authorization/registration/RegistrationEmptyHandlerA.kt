/*
 * Singleton with no members of its own beyond what RegistrationBase provides.
 */
package app.authorization.registration

object RegistrationEmptyHandlerA : RegistrationBase()
