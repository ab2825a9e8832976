/*
 * A stateless RegistrationBase singleton, distinct from Idle and equal only to itself.
 */
package app.authorization.registration

object Loading : RegistrationBase()
