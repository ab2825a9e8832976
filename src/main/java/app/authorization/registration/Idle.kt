/*
 * A stateless RegistrationBase singleton that is equal only to itself.
 */
package app.authorization.registration

object Idle : RegistrationBase()
